package com.nuance.nmdp.speechkit;

import android.os.Handler;

/**
 * Stand-in for a SpeechKit recognizer. Its callbacks come through the given Handler: start
 * begins recording, stopRecording ends it and returns what the microphone heard, cancel reports
 * error 5.
 */
public class Recognizer {

	public interface Listener {
		void onRecordingBegin(Recognizer recognizer);

		void onRecordingDone(Recognizer recognizer);

		void onError(Recognizer recognizer, SpeechError error);

		void onResults(Recognizer recognizer, Recognition results);
	}

	/** The code a cancelled recognition reports. */
	private static final int CANCELED = 5;

	private final Listener listener;
	private final Handler handler;

	Recognizer(Listener listener, Handler handler) {
		this.listener = listener;
		this.handler = handler;
	}

	public void start() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRecordingBegin(Recognizer.this);
			}
		});
	}

	public void stopRecording() {
		final Recognition results = new Recognition(SpeechKit.getHeardText());
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRecordingDone(Recognizer.this);
				listener.onResults(Recognizer.this, results);
			}
		});
	}

	public void cancel() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(Recognizer.this, new SpeechError(CANCELED));
			}
		});
	}
}
