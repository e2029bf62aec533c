package com.nuance.nmdp.speechkit;

import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for a SpeechKit vocalizer: it logs the text under the tag "Vocalizer" with its
 * language, and reports speaking begin and done through the given Handler.
 */
public class Vocalizer {

	public interface Listener {
		void onSpeakingBegin(Vocalizer vocalizer, String text, Object context);

		void onSpeakingDone(Vocalizer vocalizer, String text, SpeechError error, Object context);
	}

	private final String language;
	private final Listener listener;
	private final Handler handler;

	Vocalizer(String language, Listener listener, Handler handler) {
		this.language = language;
		this.listener = listener;
		this.handler = handler;
	}

	/**
	 * No audio is made, and onSpeakingDone always gets a null error, so a synthesis failure never
	 * reaches the listener.
	 */
	public void speakString(final String text, final Object context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSpeakingBegin(Vocalizer.this, text, context);
				Log.i("Vocalizer", language + ": " + text);
				listener.onSpeakingDone(Vocalizer.this, text, null, context);
			}
		});
	}
}
