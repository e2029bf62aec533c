/*
 * Provides debug-gated logging helpers: i and e write to Android Log and s writes to standard
 * output. Each has overloads that take a tag string, an object, or a class. The object and class
 * forms reduce to the class's simple name, so i(this, "x") called from MainActivity logs under the
 * tag "MainActivity".
 */
package com.alvolor.korean.utils;

import android.util.Log;

import com.alvolor.korean.base.Constants;

public class LogHelper {
	/**
	 * Read once when the class loads. When it is false nothing is written, and msgInfo.toString()
	 * is never called, so a null message throws only in debug mode.
	 */
	private static boolean debug = Constants.debug;

	public static void i(String tag, Object msgInfo) {
		if (debug) {
			Log.i(tag, msgInfo.toString());
		}
	}

	public static void i(Object obj, Object msgInfo) {
		i(obj.getClass(), msgInfo);
	}

	public static void i(Class<? extends Object> cls, Object msgInfo) {
		i(cls.getSimpleName(), msgInfo);
	}

	public static void e(String tag, Object msgInfo) {
		if (debug) {
			Log.e(tag, msgInfo.toString());
		}
	}

	public static void e(Object obj, Object msgInfo) {
		e(obj.getClass(), msgInfo);
	}

	public static void e(Class<? extends Object> cls, Object msgInfo) {
		e(cls.getSimpleName(), msgInfo);
	}

	public static void s(String tag, Object msgInfo) {
		if (debug) {
			System.out.println(tag + "\t" + msgInfo.toString());
		}
	}

	public static void s(Object obj, Object msgInfo) {
		s(obj.getClass(), msgInfo);
	}

	public static void s(Class<? extends Object> cls, Object msgInfo) {
		s(cls.getSimpleName(), msgInfo);
	}
}
