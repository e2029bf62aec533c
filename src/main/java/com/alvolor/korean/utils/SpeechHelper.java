/*
 * Lazily creates a single SpeechKit session shared across the app. The first getInstance call
 * initializes it with the application context, connects, and sets a beep sound and a vibration as
 * the default recognizer prompts. Every later call returns that same instance.
 */
package com.alvolor.korean.utils;

import com.nuance.nmdp.speechkit.Prompt;
import com.nuance.nmdp.speechkit.SpeechKit;
import com.alvolor.korean.R;
import com.alvolor.korean.base.Constants;
import com.alvolor.korean.base.MyApplication;

public class SpeechHelper {
	
	private static SpeechHelper mSpeechHelper = null;
	private SpeechKit mSpeechKit;
	/**
	 * Synchronized so that concurrent first calls construct only one helper and one SpeechKit
	 * session.
	 */
	public static synchronized SpeechHelper getInstance(){
		if(mSpeechHelper == null){
			mSpeechHelper = new SpeechHelper();
		}
		return mSpeechHelper;
	}
	
	private SpeechHelper(){
		// Uses the application context, so the long-lived session keeps no reference to an
		// activity.
		mSpeechKit = SpeechKit.initialize(MyApplication.getInstance().getApplicationContext(),
				"YOUR_SPEECHKIT_APP_ID", 
				"dqi.nmdp.nuancemobility.net", 
				443, 
				false, 
				Constants.SpeechKitApplicationKey);
		mSpeechKit.connect();
		//preLoad beep
		Prompt beep = mSpeechKit.defineAudioPrompt(R.raw.beep);
		mSpeechKit.setDefaultRecognizerPrompts(beep, Prompt.vibration(100), null, null);
	}
	
	public SpeechKit getSpeechKit(){
		return mSpeechKit;
	}

}
