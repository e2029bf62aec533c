package com.alvolor.korean.base;

/**
 * debug can change at run time; the key is fixed.
 */
public class Constants {
	/**
	 * LogHelper prints only while this is set.
	 */
	public static boolean debug = true;

	public static final String SpeechKitApplicationKey = "YOUR_SPEECHKIT_APPLICATION_KEY";
}
