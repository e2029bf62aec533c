/*
 * Checks the phrasebook: the group grid, each group's phrase list, audio playback, the store
 * toggle and the stored-phrases tab. Group screens are started by intent from the grid and then
 * built from that intent. Players are inspected through each screen's private player field, whose
 * shadow state shows STARTED after a tap and END once the screen is destroyed. Database checks go
 * straight through WordInfoDb to confirm that a toggle reaches every row with the same Chinese
 * text.
 */
package com.alvolor.korean;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolor.korean.db.WordInfoDb;
import com.alvolor.korean.entity.WordInfoEntity;
import com.alvolor.korean.ui.MainActivity;
import com.alvolor.korean.ui.OffLineTranslate.activity.WordListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhrasebookTest extends AppSupport {

	private MainActivity main;

	@Before
	public void start() {
		// Every data source gets one second of duration and no preparation delay, so the shadow
		// player can prepare and start any phrase file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		main = startMain();
	}

	private static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int iconOf(View row, int id) {
		Drawable icon = row.findViewById(id).getBackground();
		// Compares the drawable resource the background was created from, which tells the grey
		// store icon from the orange one.
		return shadowOf(icon).getCreatedFromResId();
	}

	private static void click(AdapterView<?> list, int position) {
		// The position is also passed as the row id.
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	/** Taps a group in the grid and opens the phrase list it starts. */
	private WordListActivity openGroup(int position) {
		GridView grid = main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.gridview);
		click(grid, position);
		Intent intent = shadowOf((Activity) main).getNextStartedActivity();
		return Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
	}

	private static void assertPlays(Activity screen) throws Exception {
		MediaPlayer player = get(screen, "player");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	private static void assertReleased(Activity screen) throws Exception {
		MediaPlayer player = get(screen, "player");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void gridListsTheSixteenGroups() {
		GridView grid = main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.gridview);

		// Only the ends are sampled: positions 0 and 15 give the first and sixteenth titles and
		// icons.
		assertEquals(16, grid.getAdapter().getCount());
		assertEquals("必备10句话", text(row(grid, 0), R.id.tvtitle));
		assertEquals("国家语言", text(row(grid, 15), R.id.tvtitle));
		assertEquals(R.drawable.type_1, iconOf(row(grid, 0), R.id.ivlogo));
		assertEquals(R.drawable.type_16, iconOf(row(grid, 15), R.id.ivlogo));
	}

	@Test
	public void groupOpensItsPhrasesAndBackClosesIt() {
		WordListActivity list = openGroup(8);

		assertEquals("购物", text(list.getWindow().getDecorView(), R.id.tvtitle));
		ListView words = list.findViewById(R.id.lvword);
		// Grid position 8 opens group id 9, so the list must hold exactly as many rows as the
		// database returns for that id.
		assertEquals(WordInfoDb.getInstance().search(9).size(), words.getAdapter().getCount());
		View first = row(words, 0);
		assertEquals("多少钱？", text(first, R.id.tvchinese));
		assertEquals("얼마예요?", text(first, R.id.tvkorean));
		assertEquals("eolmayeyo?", text(first, R.id.tvsymbol));
		// A newly created database stores nothing, so the first phrase shows the grey icon.
		assertEquals(R.drawable.store_grey, iconOf(first, R.id.ivstore));

		list.findViewById(R.id.ivback).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void tappingAPhrasePlaysItsAudio() throws Exception {
		for (int group = 1; group <= 16; group++) {
			// Each group needs at least two phrases so that row 1 exists, and every voice id needs
			// an openable asset named after it with an mp3 suffix.
			assertTrue(WordInfoDb.getInstance().search(group).size() >= 2);
			for (WordInfoEntity word : WordInfoDb.getInstance().search(group)) {
				main.getAssets().openFd(word.getVoiceId() + ".mp3").close();
			}
		}
		WordListActivity list = openGroup(0);

		click(list.findViewById(R.id.lvword), 1);
		assertPlays(list);

		list.findViewById(R.id.ivback).performClick();
		// finish alone does not destroy the activity here, so onDestroy is called directly before
		// checking that the player was released.
		new Instrumentation().callActivityOnDestroy(list);
		assertReleased(list);
	}

	@Test
	public void storeIconTogglesThePhraseEverywhere() {
		ListView words = openGroup(0).findViewById(R.id.lvword);
		View thanks = row(words, 1);

		thanks.findViewById(R.id.ivstore).performClick();
		assertEquals(R.drawable.store_orange, iconOf(thanks, R.id.ivstore));
		// 谢谢 is in group 2 as well: it follows.
		assertEquals(1, WordInfoDb.getInstance().search(2).get(3).getStoreState());
		assertEquals("谢谢", WordInfoDb.getInstance().getStoreList().get(0).getChineseWord());
		// Grouping by Chinese text keeps the two 谢谢 rows as one stored entry.
		assertEquals(1, WordInfoDb.getInstance().getStoreList().size());

		thanks.findViewById(R.id.ivstore).performClick();
		assertEquals(R.drawable.store_grey, iconOf(thanks, R.id.ivstore));
		// Toggling off clears the flag on the group 2 row as well.
		assertEquals(0, WordInfoDb.getInstance().search(2).get(3).getStoreState());
	}

	@Test
	public void favouritesTabListsStoredPhrasesOnEachResume() throws Exception {
		Activity store = tab(main, R.id.layout3);
		ListView words = store.findViewById(R.id.lvword);
		assertEquals(0, words.getAdapter().getCount());
		// An empty store shows an empty list and a prompt toast.
		assertEquals("您还未收藏常用短语，赶快去收藏吧。", ShadowToast.getTextOfLatestToast());

		WordInfoDb.getInstance().addToStore("你好");
		// Leaving the tab and returning resumes the store tab, which reloads the list into the
		// same ListView.
		tab(main, R.id.layout1);
		tab(main, R.id.layout3);
		assertEquals(1, words.getAdapter().getCount());
		View hello = row(words, 0);
		assertEquals("안녕하세요", text(hello, R.id.tvkorean));

		click(words, 0);
		assertPlays(store);

		hello.findViewById(R.id.ivstore).performClick();
		assertEquals(R.drawable.store_grey, iconOf(hello, R.id.ivstore));
		assertTrue(WordInfoDb.getInstance().getStoreList().isEmpty());

		// Destroying the tab activities must also release the store tab's player.
		main.getLocalActivityManager().dispatchDestroy(true);
		assertReleased(store);
	}
}
