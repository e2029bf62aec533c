package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update service: its methods do nothing, so no update is ever found and nothing
 * pops up.
 */
public class UmengUpdateAgent {

	public static void setUpdateAutoPopup(boolean popup) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/**
	 * Does nothing, unlike the update service, which asks its server for a newer version.
	 */
	public static void update(Context context) {
	}
}
