/*
 * Exercises three widgets on a Robolectric activity: ConfirmDialog's texts, width and buttons,
 * MySlidingDrawer's swipe threshold and open/close callbacks, and LogHelper's log tags. Listener
 * calls are appended to the events list, and each test checks that list in order.
 */
package com.alvolor.korean.widget;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvolor.korean.AppSupport;
import com.alvolor.korean.R;
import com.alvolor.korean.utils.LogHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetsTest extends AppSupport {

	/**
	 * JUnit 4 creates a new instance for each test, so each test gets its own activity and an
	 * empty events list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> events = new ArrayList<String>();

	private String text(ConfirmDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void confirmDialogButtonsAndWidth() {
		ConfirmDialog dialog = new ConfirmDialog(activity, R.style.confirmDialogStyle);
		dialog.setInfo("温馨提示", "倾听中...");
		dialog.setBtnName("好", "不");
		dialog.show();
		assertEquals(Arrays.asList("温馨提示", "倾听中...", "好", "不"), Arrays.asList(text(dialog, R.id.tvtitle),
				text(dialog, R.id.tvmsg), text(dialog, R.id.tvok), text(dialog, R.id.tvcancel)));
		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// The dialog is expected to be 80% of the screen width, truncated to an int: a 480-pixel
		// screen gives 384.
		assertEquals((int) (screenWidth * 0.8), dialog.getWindow().getAttributes().width);

		// Before any listener is set, clicking either button must not throw or dismiss the dialog.
		dialog.findViewById(R.id.oklayout).performClick();
		dialog.findViewById(R.id.cancellayout).performClick();
		assertTrue(dialog.isShowing());

		dialog.setonConfirmClickListener(new ConfirmDialog.onConfirmClickListener() {
			@Override
			public void onOkClick() {
				events.add("ok");
			}

			@Override
			public void onCancelClick() {
				events.add("cancel");
			}
		});
		// With a listener set, OK leaves the dialog showing while cancel dismisses it, and each
		// click is recorded once.
		dialog.findViewById(R.id.oklayout).performClick();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancellayout).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("ok", "cancel"), events);
	}

	/** Lets the test finish the drawer as inflating it would. */
	static class Drawer extends MySlidingDrawer {
		final View handle;

		Drawer(Activity activity, AttributeSet attrs) {
			super(activity, attrs);
			handle = new View(activity);
			handle.setId(android.R.id.button1);
			addView(handle, 100, 400);
			View content = new View(activity);
			content.setId(android.R.id.content);
			addView(content, 500, 400);
			// Called here because the drawer is built in code rather than inflated; the handle and
			// content views are added first so that setView can receive them.
			onFinishInflate();
			setView(handle, content);
			FrameLayout window = new FrameLayout(activity);
			window.addView(this, 600, 400);
			activity.setContentView(window);
			// A fixed 600 by 400 size makes the drawer's width known, so a sixth of it is 100
			// pixels for the swipe tests.
			measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
			layout(0, 0, 600, 400);
		}

		void swipe(int distance) {
			// A down, a move and an up at the same x simulate a drag of distance pixels. Advancing
			// the clock 400 ms and then calling computeScroll lets the resulting scroll finish
			// before the test checks the state.
			onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, distance, 0, 0));
			onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, distance, 0, 0));
			ShadowSystemClock.advanceBy(Duration.ofMillis(400));
			computeScroll();
		}
	}

	@Test
	public void slidingDrawerClosesPastASixthAndSnapsBackShortOfIt() {
		Drawer drawer = new Drawer(activity, Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.handle, "@android:id/button1")
				.addAttribute(android.R.attr.content, "@android:id/content").build());
		drawer.setDrawPvListener(new MySlidingDrawer.OnDrawPvListener() {
			@Override
			public void onOpened() {
				events.add("opened");
			}

			@Override
			public void onClosed() {
				events.add("closed");
			}
		});
		drawer.open();

		// 99 pixels is short of 600 / 6 = 100, so the drawer snaps back with the handle at 0 and
		// stays open; 101 pixels passes the threshold and closes it, hiding the drawer.
		drawer.swipe(99);
		assertEquals(0, drawer.handle.getLeft());
		assertTrue(drawer.isOpened());
		drawer.swipe(101);
		assertFalse(drawer.isOpened());
		assertEquals(View.INVISIBLE, drawer.getVisibility());
		assertEquals(Arrays.asList("opened", "closed"), events);

		drawer.open();
		// The close runnable is expected to run after the looper idles, recorded before onClosed.
		// animateOpen on an already open drawer records its runnable at once, with no second
		// onOpened.
		drawer.animateClose(() -> events.add("once"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.open();
		drawer.animateOpen(() -> events.add("at once"));
		drawer.close();
		assertEquals(Arrays.asList("opened", "closed", "opened", "once", "closed", "opened", "at once", "closed"),
				events);
	}

	@Test
	public void logHelperTagsWithTheSimpleClassName() {
		// One call passes an instance and one a Class; both are expected under the tag
		// WidgetsTest, at INFO and ERROR levels in that order.
		LogHelper.i(this, "info");
		LogHelper.e(WidgetsTest.class, "error");
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WidgetsTest")) {
			logged.add(item.type + " " + item.msg);
		}
		assertEquals(Arrays.asList(Log.INFO + " info", Log.ERROR + " error"), logged);
	}
}
