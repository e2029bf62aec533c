/*
 * Holds fixed strings for the feedback code: version and platform identifiers, a push service
 * class name, storage directory paths, file extensions and a key-value separator.
 */
package com.umeng.fb.common;

public class FeedbackConstants {

	public final static String SDK_VERSION = "5.2.0.20150212";
	public final static String OS_NAME = "Android";
	public final static String PLATFORM = "Android";
	public final static String PROTOCOL_VERSION = "2.0";

	public final static String PUSH_SERVICE_NAME = "com.umeng.message.UmengService";

	/**
	 * Each directory path starts and ends with a slash, and the audio cache directory sits inside
	 * the audio directory.
	 */
	public static final String AUDIO_DIR = "/umeng/fb/audio/";
	public static final String IMAGE_DIR = "/umeng/fb/image/";
	public static final String AUDIO_CACHE_DIR = "/umeng/fb/audio/cache/";

	/**
	 * Each extension includes its leading dot.
	 */
	public static final String OPUS_EXT = ".opus";
	public static final String RAW_EXT = ".raw";
	public static final String WAV_EXT = ".wav";
	public static final String CACHE_WAV_FILE_NAME = "cache.wav";
	public static final String JPG_EXT = ".jpg";
	/**
	 * The separator includes a trailing space after the colon.
	 */
	public static final String KEY_VALUE_SEPARATOR =": ";
}
