package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the feedback service: there is no server to sync with, and the feedback screen is
 * the plain FeedbackActivity.
 */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
