package com.alvolor.korean;

import android.app.Activity;
import android.os.Looper;

import com.alvolor.korean.db.OnLineDb;
import com.alvolor.korean.db.WordInfoDb;
import com.alvolor.korean.injectview.InjectView;
import com.alvolor.korean.ui.MainActivity;
import com.alvolor.korean.volley.HttpRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person does, and clears the app's singletons: each test has a new
 * application, which they would otherwise outlive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSupport {

	@Before
	public void clearSingletons() throws Exception {
		// These static fields keep objects built on the previous test's application; nulling them
		// makes them build again on the new one.
		for (Class<?> owner : new Class<?>[] { WordInfoDb.class, OnLineDb.class }) {
			set(owner, null, "instance", null);
		}
		set(InjectView.class, null, "inflater", null);
		set(HttpRequest.class, null, "requestQueue", null);
	}

	protected static MainActivity startMain() {
		// setup takes the activity through create, start and resume, so the tabs exist on return.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a MenuBar item and returns the tab's activity. */
	protected static Activity tab(MainActivity main, int layoutId) {
		// idle runs what the click posted before the current activity is read.
		main.findViewById(layoutId).performClick();
		idle();
		return main.getLocalActivityManager().getCurrentActivity();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until work from other threads has arrived, for at most 5 s. */
	protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 10 ms is about 5 s. Results posted from other threads run only when idle
		// drains the main looper.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		// Checked once more after the loop, so a timeout fails the test instead of passing
		// quietly.
		assertTrue(done.getAsBoolean());
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones.
		return (T) field(owner.getClass(), name).get(owner);
	}

	private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
		// owner is null for static fields.
		field(type, name).set(owner, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
