/*
 * Checks the four-tab home screen: it opens on the first tab, and each menu item switches to its
 * own screen and tag. A menu item counts as selected only when its layout, icon and label views
 * all are, and every other item's views are not.
 */
package com.alvolor.korean;

import android.app.Activity;

import com.alvolor.korean.ui.MainActivity;
import com.alvolor.korean.ui.OffLineTranslate.activity.OffLineTranslateActivity;
import com.alvolor.korean.ui.OnLineTranslate.activity.OnLineTranslateActivity;
import com.alvolor.korean.ui.more.activity.MoreActivity;
import com.alvolor.korean.ui.store.activity.StoreListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppSupport {

	/**
	 * Each row holds one menu item's clickable layout, its icon and its label.
	 */
	private static final int[][] MENU = {
			{ R.id.layout1, R.id.iv1, R.id.tv1 }, { R.id.layout2, R.id.iv2, R.id.tv2 },
			{ R.id.layout3, R.id.iv3, R.id.tv3 }, { R.id.layout4, R.id.iv4, R.id.tv4 } };

	private static void assertSelected(MainActivity main, int index) {
		for (int i = 0; i < MENU.length; i++) {
			for (int id : MENU[i]) {
				assertEquals(i == index, main.findViewById(id).isSelected());
			}
		}
	}

	@Test
	public void startsOnThePhrasebookTab() {
		MainActivity main = startMain();

		assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
		assertEquals("tab0", main.getTabHost().getCurrentTabTag());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof OffLineTranslateActivity);
		assertSelected(main, 0);
	}

	@Test
	public void eachMenuItemShowsItsTab() {
		MainActivity main = startMain();
		Class<?>[] screens = { OnLineTranslateActivity.class, StoreListActivity.class,
				MoreActivity.class, OffLineTranslateActivity.class };

		for (int i = 0; i < 4; i++) {
			// Taps items 1, 2, 3 and then 0, so the last step checks returning to the first tab
			// after leaving it; screens is ordered to match.
			int index = (i + 1) % 4;
			Activity shown = tab(main, MENU[index][0]);
			assertEquals(screens[i], shown.getClass());
			assertEquals("tab" + index, main.getTabHost().getCurrentTabTag());
			assertSelected(main, index);
		}
	}
}
