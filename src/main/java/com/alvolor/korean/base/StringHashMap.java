package com.alvolor.korean.base;

import java.util.HashMap;

/**
 * Request parameters by name, as HttpRequest posts them.
 */
public class StringHashMap extends HashMap<String, String> {
	/**
	 * HashMap is Serializable, so a subclass declares its own version id.
	 */
	private static final long serialVersionUID = 1L;
}
