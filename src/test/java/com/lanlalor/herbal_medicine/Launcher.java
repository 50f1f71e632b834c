/*
 * Runs the app as a Robolectric test and prints each screen's class name and visible texts. launch
 * waits out the splash. It then alternates between starting whatever activity the current screen
 * asked for and clicking the next button named in the press property. Last, it waits a real second
 * and prints the newest dialog if it is showing.
 */
package com.lanlalor.herbal_medicine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: runs the app under Robolectric, its host here, and prints each screen it shows and their texts. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit status is 0 only when the test passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Starts the launcher activity, lets its splash run, then presses the buttons named in -Dpress, one after another. */
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Two seconds of looper time covers the splash delay, which AppTest holds under 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// An unset or empty press property means no presses; otherwise each comma-separated name
		// is one press, so Ab,Cd gives two.
		String[] presses = System.getProperty("press", "").isEmpty() ? new String[0] : System.getProperty("press").split(",");
		// The loop runs presses.length + 1 times, so the screen opened by the splash and the
		// screen opened by each press are all started and printed before the break. A press that
		// opens nothing leaves the current screen in place.
		for (int i = 0; ; i++) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				screen = start(next);
			}
			if (i == presses.length) {
				break;
			}
			System.out.println("Press: " + presses[i]);
			// A name that no button's text contains makes find return null and the click throw,
			// which fails the run.
			find(screen.getWindow().getDecorView(), presses[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(1000); // time for the update check to answer
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView());
		}
	}

	/**
	 * Searches depth-first in child order and returns the first Button whose text contains the
	 * name, so a short name can match an earlier button.
	 */
	static View find(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().contains(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		// asSubclass throws if the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Screen: " + screen.getSimpleName());
		print(activity.getWindow().getDecorView());
		return activity;
	}

	static void print(View view) {
		// A view that is not visible is skipped together with its children; Buttons are TextViews
		// too, so their labels print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
