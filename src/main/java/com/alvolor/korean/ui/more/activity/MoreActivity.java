/*
 * Shows a screen with two rows: one opens the about screen and the other starts the Umeng feedback
 * activity. fillStaticUI dereferences the @ViewId fields, so they must already be bound when it
 * runs.
 */
package com.alvolor.korean.ui.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.injectview.ViewId;
import com.umeng.fb.FeedbackAgent;

public class MoreActivity extends BaseActivity implements View.OnClickListener{

	@ViewId
	private View aboutlayout;
	@ViewId
	private View feedlayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_activity);
	}

	@Override
	protected void fillStaticUI() {
		aboutlayout.setOnClickListener(this);
		feedlayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any view other than these two rows fall through and do nothing.
		switch(v.getId()){
		case R.id.aboutlayout:
			Intent intent = new Intent();
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.feedlayout:
			FeedbackAgent agent = new FeedbackAgent(this);  
			agent.startFeedbackActivity(); 
			break;
		}
	}
	
	
}
