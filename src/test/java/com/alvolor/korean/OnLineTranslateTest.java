/*
 * Drives the voice tab end to end: a button opens the listening dialog, and confirming sends the
 * heard text to a local translation server. The result is then spoken, listed and saved. Speech
 * output is observed through INFO logs tagged Vocalizer, list rows are built straight from the
 * adapter, and saved rows are read back from OnLineDb. Each test gets a fresh server, started
 * before it and stopped after it.
 */
package com.alvolor.korean;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolor.korean.db.OnLineDb;
import com.alvolor.korean.host.TranslateServer;
import com.alvolor.korean.ui.OnLineTranslate.entity.OnLineEntity;
import com.nuance.nmdp.speechkit.SpeechKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OnLineTranslateTest extends AppSupport {

	private static final String FAILED = "语音翻译失败，请重试";

	private TranslateServer server;
	private Activity voice;
	private ListView list;

	@Before
	public void startServer() throws Exception {
		server = TranslateServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void openVoiceTab() {
		voice = tab(startMain(), R.id.layout2);
		list = voice.findViewById(R.id.listview);
	}

	/** Says the text into the stand-in microphone after the button, and returns the dialog. */
	private Dialog speak(int button, String heard) {
		SpeechKit.setHeardText(heard);
		voice.findViewById(button).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("倾听中...", text(dialog.findViewById(R.id.tvmsg)));
		return dialog;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Returns the first INFO message, or null when nothing was spoken, so callers clear the log
	 * before a second utterance.
	 */
	private static String spoken() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Vocalizer")) {
			if (item.type == Log.INFO) {
				return item.msg;
			}
		}
		return null;
	}

	private void translate(int button, String heard, final int rows) throws Exception {
		Dialog dialog = speak(button, heard);
		dialog.findViewById(R.id.oklayout).performClick();
		// The translation comes back from another thread, so the main looper is run until the
		// adapter holds the expected count. By then the dialog must be closed.
		waitUntil(() -> list.getAdapter().getCount() == rows);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void chineseIsTranslatedSpokenListedAndSaved() throws Exception {
		openVoiceTab();

		translate(R.id.ivchinese, "你好", 1);

		// Chinese input is spoken in Korean, stored with direction 1 and shown in the
		// Chinese-first row layout.
		assertEquals("ko_KR: 안녕하세요", spoken());
		View row = row(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.chineselayout).getVisibility());
		assertEquals("你好", text(row.findViewById(R.id.tvchinese1)));
		assertEquals("안녕하세요", text(row.findViewById(R.id.tvkorean1)));
		OnLineEntity saved = OnLineDb.getInstance().getList().get(0);
		assertEquals("你好", saved.getChinese());
		assertEquals("안녕하세요", saved.getKorean());
		assertEquals(1, saved.getFromType());
	}

	@Test
	public void koreanIsTranslatedSpokenListedAndSaved() throws Exception {
		openVoiceTab();

		translate(R.id.ivkorean, "감사합니다", 1);

		// Korean input reverses all three: Chinese speech, direction 2 and the Korean-first
		// layout.
		assertEquals("zh_CN: 谢谢", spoken());
		View row = row(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.koreanlayout).getVisibility());
		assertEquals("감사합니다", text(row.findViewById(R.id.tvkorean2)));
		assertEquals("谢谢", text(row.findViewById(R.id.tvchinese2)));
		assertEquals(2, OnLineDb.getInstance().getList().get(0).getFromType());
	}

	@Test
	public void historyIsListedAgainAndATapSpeaksWithoutAdding() throws Exception {
		// Seeded rows come back oldest first, so row 0 has direction 1 and row 1 has direction 2,
		// each showing its own layout.
		OnLineDb.getInstance().add("谢谢", "감사합니다", 1);
		OnLineDb.getInstance().add("你好", "안녕하세요", 2);
		openVoiceTab();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("안녕하세요", text(row(1).findViewById(R.id.tvkorean2)));

		row(0).findViewById(R.id.chineselayout).performClick();
		idle();
		assertEquals("ko_KR: 감사합니다", spoken());
		// Cleared so that spoken returns the second utterance rather than the first.
		ShadowLog.clear();
		row(1).findViewById(R.id.koreanlayout).performClick();
		idle();
		assertEquals("zh_CN: 你好", spoken());
		// Replaying from the history neither adds a row nor writes to the database.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(2, OnLineDb.getInstance().getList().size());
	}

	@Test
	public void cancelIsQuietAndFailuresToast() throws Exception {
		openVoiceTab();

		Dialog dialog = speak(R.id.ivchinese, "你好");
		dialog.findViewById(R.id.cancellayout).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(ShadowToast.getLatestToast());

		// nothing heard, an empty text, and a phrase the service cannot translate
		String[] failures = { null, "", "不知道" };
		for (String heard : failures) {
			// Reset so each pass waits for its own toast instead of passing on the previous one.
			ShadowToast.reset();
			speak(R.id.ivkorean, heard).findViewById(R.id.oklayout).performClick();
			waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		}
		// Neither the cancel nor any failure may leave a row in the list or the database.
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(OnLineDb.getInstance().getList().isEmpty());
	}
}
