/*
 * Shows a text passed in the launching intent as HTML in a full-screen WebView, with a font size
 * that can be changed and is kept in a private file. onCreate reads the stored size, then
 * textToHtml decodes the "st" asset template and the intent text with unCry. It fills the
 * template's size and text placeholders and swaps markup tokens for HTML tags, and showInWeb loads
 * the result. The zoom handlers change the size, save it with WR and render the same stored text
 * again, so text and size are the state every render shares.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ShowActivity extends Activity
{
	int size;
	String text,img_path;
	final int READ_BLOCK_SIZE = 100;
	String path = "FontSize";
	WebView web;
	ActionBar Act;
	String mime = "text/html";
	String encoding = "utf-8";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_web);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		web = (WebView)findViewById(R.id.showWeb);
		web.getSettings().setJavaScriptEnabled(true);
		Act = getActionBar();
		Act.hide();
		try
		{
			// RE returns "" when the file is missing or unreadable, so parseInt throws and the
			// catch falls back to 28.
			size = Integer.parseInt(RE(path));
		}catch(Exception e)
		{
			size = 28;
		}
		Intent intent = getIntent();
		text = intent.getStringExtra("Text");
		img_path = intent.getStringExtra("img");
		showInWeb(textToHtml(text));
		
	}
	public void showInWeb(String data)
	{
		// No base or history URL is given, so the page comes only from the data string.
		web.loadDataWithBaseURL(null,data,mime,encoding,null);
	}
	public String textToHtml(String text)
	{
		// The template and the text are decoded with the same shift of 5. The text is substituted
		// before the token replacements run, so tokens inside the text are turned into tags too.
		String data = unCry(openfile("st"),5), theText = unCry(text,5);
		String head = data
		.replace("@size",size+"")
		.replace("@text",theText)
		.replace("@ts","<h3>")
		.replace("@te","</h3>")
		.replace(".\u0653.","<h3>")
		.replace(".\u0653\u0653.","</h3>")
		.replace("@d","<br>")
		.replace("@#","<br>")
		.replace("@ns","<ul>")
		.replace("@ne","</ul>")
		.replace("@nn","<li>")
		.replace("@img","<center><img src=\""+img_path+ "\"></center><br>")
		.replace(".\u064e.","<span style=\"color:#0000aa;\">")
		.replace(".\u064e\u064e.","</span>");			
		StringBuilder b = new StringBuilder(head);
		// lastIndexOf("d") equals length-1 only when the last character is "d", which is then
		// removed: for "abd" the index is 2, which equals 3-1, giving "ab".
		int b_index = head.lastIndexOf("d");
		if (b_index == head.length()-1) {
			b.replace(b_index,b_index+1,"");}
		return b.toString();
	}
	public void z_in()
	{
		// The size can grow to at most 80 and, in z_out, shrink to at least 2. At a bound nothing
		// is saved or redrawn, and the toast shows the unchanged size.
		if(size < 80)
		{
			size++;
			WR(path,size);
			showInWeb(textToHtml(text));
		}
		Toast.makeText(this,size+"",Toast.LENGTH_SHORT).show();
	}
	public void z_out()
	{
		if(size > 2)
		{
			size--;
			WR(path,size);
			showInWeb(textToHtml(text));
		}
		Toast.makeText(this,size+"",Toast.LENGTH_SHORT).show();
	}
	/**
	 * These take a View so they match the click-handler signature and simply forward to the zoom
	 * methods.
	 */
	public void ZoIn(View v)
	{
		z_in();
	}
	public void ZoOu(View v)
	{
		z_out();
	}
	public String RE(String path)
	{
		String s= "";
		try
		{
			FileInputStream fIn = openFileInput(path);
			InputStreamReader isr = new InputStreamReader(fIn);
			char[] inputBuffer =new char[READ_BLOCK_SIZE];
			int charRead;
			// Appends 100-character blocks until read returns -1 at end of stream.
			while ((charRead = isr.read(inputBuffer))>0)
			{
				String readString= String.copyValueOf(inputBuffer, 0, charRead);
				s +=readString;
			}
			isr.close();
		}
		catch (Exception e)
		{
			s = "";
		}
		return s;
	}
	// Shifts each character found in the key alphabet by (key length - shift); a trailing newline is dropped.
	public String unCry(String t,int shift)
	{
		String key = "x~)\u0629\u0628\u0621b[R\u00a3V\u0648e\u0630\u062b\u0625S&^Y+1\u0646\u0655\u0623F(;\u0637?\u0645W\u064fm]\u0624Hw\u0643|\u0644a\u00b6\u062d\u0633\u062e\u0635\u06534OLQ\u0638M\u064dN\u0636n-\u0647U,3\"\u0626JT\u06495\u0622\u064eh$\u0640\u20ac\u0651 }\u064ayo\u062ct'g>A\u064b\u06319E`6\u2206\\\u0634\u0652\u221a\u00a28.z\u06417\u00b0\u0627\u0642:\u00f7@*\u03a0rB%i\u062a!Z<\u2022{X#l0Pcu\u063akp\u00a5\u0654\u0632G\u0670I\u0650sj/=_2f\u00d7\u0639K\u064cvCd\u0656\u062fqD\n";
		// Adding Lim and wrapping shifts each index back by shift. For a key of length L with shift 5,
		// index 2 becomes (2 + L - 5) % L = L - 3.
		int Lim = key.length()-shift;
		String text = "";
		for(int x=0;x<t.length();x++)
		{
			// Only a newline in the last position is dropped. Newlines earlier in the string are
			// looked up in the key like any other character.
			if(x==t.length()-1 & (""+t.charAt(x)).equals("\n"))
			{}
			else
			{
				if(key.indexOf(t.charAt(x)) != -1)
				{
					int index = (key.indexOf(t.charAt(x))+Lim)%key.length();
					text += key.charAt(index)+"";
				}
				else
				{
					// Characters outside the key pass through unchanged.
					text += t.charAt(x);
				}
			}
		}
		return text;
	}
	public void WR(String path,int Size)
	{
		try
		{
			// MODE_PRIVATE replaces the file, so it holds only the latest size as decimal text for
			// RE and parseInt. Write errors are ignored, leaving the previous value.
			FileOutputStream fout = openFileOutput(path,MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fout);
			osw.write(Size+"");
			osw.close();
		}
		catch(Exception e)
		{
		}
	}
	public String openfile(String FileName)
	{
		String text;
		AssetManager assetManager = getAssets();
		try
		{
			InputStream S = assetManager.open(FileName);
			// available() is taken as the whole length and one read fills the buffer. On an
			// exception its text is returned instead and goes on to unCry like a template.
			int size = S.available();
			byte[] buffer = new byte[size];
			S.read(buffer);
			S.close();
			text = new String(buffer);
		}
		catch(Exception e)
		{
			text = e.toString();
		}
		return text;
	}
}
