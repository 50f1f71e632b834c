/*
 * Tests the path from a topic list to an entry page. firstEntry opens the ilaj topic, checks its
 * rows and returns the intent its first row starts. page reads the HTML that ShowActivity last
 * loaded into its WebView. The zoom test builds new activities to show that the font size outlives
 * them.
 */
package com.lanlalor.herbal_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	static ShowActivity open(Intent entry) {
		return Robolectric.buildActivity(ShowActivity.class, entry).setup().get();
	}

	static String page(ShowActivity show) {
		return shadowOf((WebView) show.findViewById(R.id.showWeb)).getLastLoadDataWithBaseURL().data;
	}

	static Intent firstEntry() {
		Intent topic = new Intent(RuntimeEnvironment.getApplication(), NextActivity.class).putExtra("Text", "ilaj");
		NextActivity list = Robolectric.buildActivity(NextActivity.class, topic).setup().get();
		ListView rows = list.findViewById(R.id.mainList);
		// The topic lists three rows; the second row's title is checked.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("أعشاب لعلاج الأرق", rows.getAdapter().getItem(1));
		shadowOf(rows).performItemClick(0);
		// Idling runs anything the row click posted before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void topicRowOpensItsDecodedEntry() {
		Intent entry = firstEntry();
		// The image path comes from the ilajf folder and the row index 0.
		assertEquals("file:///android_asset/ilajf/img/0.jpg", entry.getStringExtra("img"));
		String page = page(open(entry));
		// The page is right-to-left at the starting 28 px size, with the title as a heading, the
		// centred image, then the body text with its line breaks and list.
		assertTrue(page, page.startsWith("<html dir=\"rtl\">"));
		assertTrue(page, page.contains("font-size:28px"));
		assertTrue(page, page.contains("<h3>أعشاب لعلاج الزكام</h3>"));
		assertTrue(page, page.contains("<center><img src=\"file:///android_asset/ilajf/img/0.jpg\"></center><br>"));
		assertTrue(page, page.contains("العسل أعراض الزكام.<br><ul><li>الزنجبيل"));
	}

	@Test
	public void zoomStepsByOneWithin2To80AndIsKept() {
		Intent entry = firstEntry();
		ShowActivity show = open(entry);
		show.findViewById(R.id.zIn).performClick();
		// Each press moves the size by one and toasts the new value, here 28 to 29.
		assertEquals("29", ShadowToast.getTextOfLatestToast());
		assertTrue(page(show).contains("font-size:29px"));
		show.findViewById(R.id.zOut).performClick();
		assertTrue(page(show).contains("font-size:28px"));
		// Sixty presses from 28 would reach 88, but the size stops at 80.
		for (int i = 0; i < 60; i++) {
			show.findViewById(R.id.zIn).performClick();
		}
		assertEquals("80", ShadowToast.getTextOfLatestToast());
		show = open(entry);
		assertTrue(page(show).contains("font-size:80px"));
		// Ninety presses down from 80 would pass zero, but the size stops at 2, and a new activity
		// still shows 2.
		for (int i = 0; i < 90; i++) {
			show.findViewById(R.id.zOut).performClick();
		}
		assertEquals("2", ShadowToast.getTextOfLatestToast());
		assertTrue(page(open(entry)).contains("font-size:2px"));
	}
}
