/*
 * Shows the about layout full-screen with the action bar hidden; the bar is hidden after
 * setContentView and the fullscreen flag, and AppTest checks that it is not showing.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class About extends Activity{
	ActionBar Act;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Act=this.getActionBar();
                 Act.hide();
	}
}
