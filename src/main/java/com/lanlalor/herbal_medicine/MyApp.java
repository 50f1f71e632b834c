/*
 * Application subclass that, at process start, obtains the analytics instance and creates a
 * tracker, keeping both in static fields for the static getters; before onCreate runs, both
 * getters return null. The tracker reports uncaught exceptions, collects the advertising
 * identifier and tracks activity changes automatically.
 */
package com.lanlalor.herbal_medicine;

import adrt.ADRTLogCatReader;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApp extends Application {
	private static GoogleAnalytics analytics;
	private static Tracker tracker;
	public static GoogleAnalytics analytics(){
		return analytics;
	}
	public static Tracker tracker(){
		return tracker;
	}
	public void onCreate() {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate();
		analytics=GoogleAnalytics.getInstance(this);
		tracker=analytics.newTracker("UA-XXXXXXXX-X");
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
	}
}
