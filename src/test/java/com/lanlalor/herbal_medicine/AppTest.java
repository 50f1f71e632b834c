/*
 * Robolectric tests that walk the app's screens: the launcher splash, the privacy screen, the
 * menu's four buttons, the BMI results and the about text. The splash opens the privacy screen
 * until an agreement is stored and the menu after that. What the privacy screen stores carries
 * over to later splash runs in the same test, which is how the agreement tests check it.
 */
package com.lanlalor.herbal_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	final Application app = RuntimeEnvironment.getApplication();

	/** Starts the manifest's launcher activity and returns the screen it opens after its splash. */
	String afterSplash() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Main.class, launch).setup().get();
		// Idling 1900 ms with nothing started, then 100 ms more with the splash finishing, holds
		// the splash delay between 1900 and 2000 ms of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Returns the index-th child of the layout root that setContentView put in the content frame,
	 * so the menu and BMI tests depend on the order of views in those layouts.
	 */
	static View child(Activity activity, int index) {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
	}

	@Test
	public void startSetsUpTrackerAndSplashOpensPrivacyScreen() {
		// The tracker is checked before any activity is built, so it must already be set when the
		// test begins.
		assertNotNull(MyApp.tracker());
		assertEquals(Main.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		// Nothing has been agreed to in this test, so the splash goes to the privacy screen.
		assertEquals(PrivacyActivity.class.getName(), afterSplash());
	}

	@Test
	public void agreeStoresAgreementOpensMenuAndSplashThenSkipsPrivacy() {
		PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
		assertTrue(((TextView) privacy.findViewById(R.id.privacyTextView)).getText().toString().startsWith("سياسة الخصوصية"));
		privacy.findViewById(R.id.agree).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
		assertEquals("شكرا لاستخدامك برامجنا", ShadowToast.getTextOfLatestToast());
		assertTrue(privacy.isFinishing());
		// The stored agreement makes this second splash run skip privacy and open the menu.
		assertEquals(MainActivity.class.getName(), afterSplash());
	}

	@Test
	public void notAgreeClosesAndStoresNothing() {
		PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
		privacy.findViewById(R.id.nagree).performClick();
		assertTrue(privacy.isFinishing());
		assertNull(shadowOf(privacy).getNextStartedActivity());
		// No agreement was kept, so the splash still opens the privacy screen.
		assertEquals(PrivacyActivity.class.getName(), afterSplash());
	}

	@Test
	public void menuButtonsOpenTopicsBmiAndAbout() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each topic button sends its content key as the Text extra and its screen title as the
		// Title extra; children 0 and 1 are the two topic buttons.
		String[][] topics = {{"ilaj", "العلاج بالأعشاب"}, {"fwaed", "فوائد الأعشاب"}};
		for (int i = 0; i < 2; i++) {
			child(menu, i).performClick();
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(NextActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(topics[i][0], next.getStringExtra("Text"));
			assertEquals(topics[i][1], next.getStringExtra("Title"));
		}
		child(menu, 2).performClick();
		assertEquals(BMI.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		child(menu, 3).performClick();
		assertEquals(About.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Puts the texts in the weight and loong fields, presses the layout's third child and returns
	 * what the Res view then shows.
	 */
	String bmi(String weight, String height) {
		BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
		((EditText) bmi.findViewById(R.id.weight)).setText(weight);
		((EditText) bmi.findViewById(R.id.loong)).setText(height);
		child(bmi, 2).performClick();
		return ((TextView) bmi.findViewById(R.id.Res)).getText().toString();
	}

	@Test
	public void bmiGivesEachCategoryWithItsEmoji() {
		// The 70 and 175 row implies height is read in centimetres: 70 / 1.75² ≈ 22.9, which falls
		// in the moderate category. With height 100 the index equals the weight, so pairs such as
		// 14.9 and 15 or 34.9 and 35 fall on either side of a category edge.
		String[][] cases = {{"70", "175", "معتدل ☺"}, {"14.9", "100", "نحافة مفرطة جدا \uD83D\uDE2B"},
				{"15", "100", "نحيف جدا \uD83D\uDE13"}, {"16", "100", "نحيف \uD83D\uDE14"},
				{"25", "100", "زيادة قليلة في الوزن \uD83D\uDE1F"}, {"34.9", "100", "سمنه خفيفه \uD83D\uDE36"},
				{"35", "100", "سمين \uD83D\uDE30"}, {"40", "100", "سمين جدا \uD83D\uDE32"}};
		for (String[] c : cases) {
			assertEquals(c[0] + "/" + c[1], c[2], bmi(c[0], c[1]));
		}
	}

	@Test
	public void bmiAsksToFillAnEmptyOrDotField() {
		// An empty weight or a height of only a dot gives the fill-the-fields message in place of
		// a result.
		assertEquals("املأ الحقول بصورة صحيحة ☺", bmi("", "175"));
		assertEquals("املأ الحقول بصورة صحيحة ☺", bmi("70", "."));
	}

	@Test
	public void aboutShowsItsText() {
		Activity about = Robolectric.buildActivity(About.class).setup().get();
		// The about layout's root is itself the TextView, so its text is read from the content
		// frame's first child.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.about), text.getText().toString());
		assertFalse(about.getActionBar().isShowing());
	}
}
