package com.alvolor.korean.base;

import android.app.Activity;
import android.widget.Toast;

import com.alvolor.korean.injectview.InjectView;

/**
 * Base of the app's screens: setContentView binds the subclass's @ViewId fields, then calls
 * fillStaticUI.
 */
public class BaseActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding has to follow super.setContentView, because the fields are looked up in the view
		// just set, and fillStaticUI uses them.
		InjectView.inject(this, getWindow().getDecorView());
		fillStaticUI();
	}

	/**
	 * Runs once the layout is set and the @ViewId fields are bound.
	 */
	protected void fillStaticUI() {
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void toastException() {
		toast("语音翻译失败，请重试");
	}
}
