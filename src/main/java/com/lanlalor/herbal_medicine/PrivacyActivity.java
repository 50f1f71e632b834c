/*
 * Consent screen that shows the privacy text from the bundled asset "privacy" and records
 * acceptance. Agree writes "1" to the app-private file of the same name and then opens the main
 * menu; the splash screen reads that file on the next launch to skip this screen. NAgree only
 * closes the screen, so it appears again next time.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class PrivacyActivity extends Activity {
	ActionBar Act;
	Button ag,nag;
	TextView tt;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Act=this.getActionBar();
                 Act.hide();
                 
                 ag=(Button)findViewById(R.id.agree);
                 nag=(Button)findViewById(R.id.nagree);
                 // Button labels carry both languages, one per line.
                 ag.setText("I agree"+"\n"+"موافق");
                 nag.setText("I not agree"+"\n"+"غير موافق");
                 tt=(TextView)findViewById(R.id.privacyTextView);
                 tt.setText(openfile("privacy"));
	}
	public void Agree(View view){
  startActivity(new Intent(this,MainActivity.class));
WR("privacy","1");
  	Toast.makeText(this,"شكرا لاستخدامك برامجنا",2).show();
  	Toast.makeText(this,"شكرا لاستخدامك برامجنا",2).show();
  	finish();
  }
  public void NAgree(View view){
  	finish();
  }
	  /**
	   * MODE_PRIVATE replaces any existing content, so the file holds exactly the message. Write
	   * failures are swallowed, which leaves consent unrecorded.
	   */
	  public void WR(String fileName,String Message) {
   		try {
   		 FileOutputStream fz=this.openFileOutput(fileName,MODE_PRIVATE);
   		 OutputStreamWriter out= new OutputStreamWriter(fz);
   		out.write(Message);
   		out.close();
   		}catch(Exception e){}
   		}

		/**
		 * Reads a whole asset into a string; on failure the exception text is shown in place of
		 * the policy.
		 */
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
			  ret=e.toString();}
			  
			  return ret;
			 }
}
