package com.nuance.nmdp.speechkit;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the SpeechKit speech service and the microphone: there is no service to connect
 * to, recognition returns the text handed to {@link #setHeardText(String)} beforehand, and
 * vocalizers log what they speak.
 */
public class SpeechKit {

	private static String heardText;

	public static SpeechKit initialize(Context context, String appId, String host, int port,
			boolean ssl, String appKey) {
		return new SpeechKit();
	}

	/**
	 * Only a test or a run calls this: what the microphone hears from now on. null hears nothing,
	 * so the recognition has no result.
	 */
	public static void setHeardText(String text) {
		heardText = text;
	}

	static String getHeardText() {
		return heardText;
	}

	/**
	 * Empty here; in SpeechKit this opens the connection to the speech server.
	 */
	public void connect() {
	}

	public Prompt defineAudioPrompt(int resourceId) {
		return new Prompt();
	}

	public void setDefaultRecognizerPrompts(Prompt recordingStart, Prompt recordingStop,
			Prompt result, Prompt error) {
	}

	/**
	 * The type, end-of-speech mode and language are ignored; the text set by setHeardText is
	 * returned whatever they say.
	 */
	public Recognizer createRecognizer(String type, int endOfSpeech, String language,
			Recognizer.Listener listener, Handler handler) {
		return new Recognizer(listener, handler);
	}

	public Vocalizer createVocalizerWithLanguage(String language, Vocalizer.Listener listener,
			Handler handler) {
		return new Vocalizer(language, listener, handler);
	}
}
