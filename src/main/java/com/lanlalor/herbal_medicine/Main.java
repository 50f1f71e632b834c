/*
 * Splash screen that waits two seconds, then opens either the privacy-consent screen or the main
 * menu, depending on a flag stored in an app-private file. The delayed runnable calls Start, which
 * reads that file through RE. Only content exactly equal to "1" counts as consent, and the consent
 * screen writes it. A first launch or an unreadable file therefore leads to the consent screen.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Main extends Activity{
	ActionBar Act;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
         ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
   StrictMode.setThreadPolicy(policy);
                Act=this.getActionBar();
                 Act.hide();
                 
                 new Handler().postDelayed(new StartRunnable(), 2000);
                
	}
	class StartRunnable implements Runnable{
         public void run(){
         	Start();
         }
	}
	// Chooses the next screen from the stored "privacy" file
	public void Start(){
		if(!RE("privacy").equals("1")){
			startActivity(new Intent(this,PrivacyActivity.class));
		   	// finish removes the splash from the back stack, so Back does not return to it.
		   	finish();
		}else{
			startActivity(new Intent(this,MainActivity.class));
			finish();
	}
	}
	
	public String RE(String fileName) {
   	  FileInputStream fz;
   	 String b="";
   	 int a;
   	 char[]buffer= new char[100];
   	 try {
   	 fz=this.openFileInput(fileName);        
   	  InputStreamReader in= new InputStreamReader(fz);

   	   while ((a=in.read(buffer)) > 0) {
   	      String c=String.copyValueOf(buffer,0,a);
   	      b+= c;} 
   	     in.close();
   	 }catch(Exception e){
   	  // Any failure, including a missing file, yields an empty string, which Start treats as no
   	  // consent.
   	  b="";}
   	   return b;
   	 } 
}
