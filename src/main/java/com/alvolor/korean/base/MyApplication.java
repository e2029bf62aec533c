package com.alvolor.korean.base;

import android.app.Application;

/**
 * Keeps the running application so helpers without a context of their own (InjectView,
 * SpeechHelper, the databases) can reach one.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Null until Application.onCreate runs, so the singletons that read it must not be built
		// before then.
		instance = this;
	}
}
