/*
 * Checks that the More tab's two entries start the about screen and the feedback screen. It also
 * checks that the about screen shows the version and closes on back.
 */
package com.alvolor.korean;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvolor.korean.ui.MainActivity;
import com.alvolor.korean.ui.more.activity.AboutActivity;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreActivityTest extends AppSupport {

	@Test
	public void aboutAndFeedbackOpenFromTheMoreTab() {
		MainActivity main = startMain();
		Activity more = tab(main, R.id.layout4);

		more.findViewById(R.id.aboutlayout).performClick();
		// The tab's screen runs inside MainActivity, so the intents it starts are recorded on the
		// hosting activity rather than on the tab.
		Intent about = shadowOf((Activity) main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The about screen is built separately from the recorded intent, because recording the
		// intent does not launch it.
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals("版本 1.0", ((TextView) screen.findViewById(R.id.tvversion)).getText().toString());
		screen.findViewById(R.id.ivback).performClick();
		assertTrue(screen.isFinishing());

		more.findViewById(R.id.feedlayout).performClick();
		Intent feedback = shadowOf((Activity) main).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
	}
}
