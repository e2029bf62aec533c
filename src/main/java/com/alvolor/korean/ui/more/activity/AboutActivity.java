/*
 * Screen showing a title, a version line and a back button. setContentView in BaseActivity binds
 * the three @ViewId fields and then calls fillStaticUI, so the fields are set by the time
 * fillStaticUI reads them.
 */
package com.alvolor.korean.ui.more.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.injectview.ViewId;

/**
 * Shows the app's name and version; the back button closes it.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@ViewId
	private TextView tvtitle;
	@ViewId
	private ImageView ivback;
	@ViewId
	private TextView tvversion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}

	@Override
	protected void fillStaticUI() {
		tvtitle.setText(R.string.about);
		ivback.setOnClickListener(this);
		try {
			// With versionName 1.0 this shows 版本 1.0. If the package lookup fails, the stack trace
			// is printed and the version text is left unchanged.
			tvversion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
