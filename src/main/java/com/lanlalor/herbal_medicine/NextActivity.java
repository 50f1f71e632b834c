/*
 * Shows the lines of a named asset file as a list and opens ShowActivity for the tapped item.
 * onCreate takes the asset name from the "Text" extra, e.g. "ilaj", reads it through openfile and
 * splits it on newlines; the item folder is that name plus "f". A tap at position 3 loads the
 * asset "ilajf/3" as text and passes it along with an image path ending "ilajf/img/3.jpg". The
 * numbered asset files must therefore follow the same order as the list lines.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.InputStream;

public class NextActivity extends Activity implements AdapterView.OnItemClickListener{
	ActionBar Act;
	ListView ListV;
	String path,img_path;
	String[] list;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Act=this.getActionBar();
                 Act.hide();
                 Intent i = getIntent();
    		path = i.getStringExtra("Text")+"f";
    		list= openfile(i.getStringExtra("Text")).split("\n");
    		img_path="file:///android_asset/"+path+"/img/";
        		ListV=(ListView)findViewById(R.id.mainList);
    			ListV.setDivider(null);
   		      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.my_list_view,R.id.TxtView,list);
   		     ListV.setAdapter(adapter);
   		        
   		     ListV.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	    String Data= openfile(path+"/"+pos);
		Show(Data,pos);
		
	}
	
	public void Show(String Data,int pos){
		WAIT(0,Data,pos);
		}
	/**
	 * Posts the launch on a main-thread Handler after i milliseconds. Show passes 0, so the launch
	 * runs on a later pass of the message loop, after the click callback returns.
	 */
	public void WAIT(int i, String data,int pos) {
		 new Handler().postDelayed(new ShowRunnable(data,pos), i);
	}
	class ShowRunnable implements Runnable{
		private final String data;
		private final int pos;
		public void run(){
		     Intent i = new Intent(NextActivity.this,ShowActivity.class);
		        i.putExtra("Text", data);
		        i.putExtra("img", img_path+pos+".jpg");
		        startActivity(i);
		        }
		ShowRunnable(String text,int position){
			data=text;
			pos=position;
		}
	   }
	
	public String openfile(String fName){  
		  String ret="";
		  AssetManager am = getAssets();
		  try {
		   InputStream inputStream = am.open(fName);
		   byte[] b = new byte [inputStream.available()];
		   inputStream.read(b);
		   inputStream.close();
		   ret=new String(b);
		  }catch(Exception e){
		  // On failure the exception text is returned in place of the content, so it appears as a
		  // list line or as the item text.
		  ret=e.toString();}
		  
		  return ret;
		 }
}
