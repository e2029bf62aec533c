/*
 * A yes/no dialog built from the confirmdialog layout. Each constructor inflates the layout and
 * binds the title, message, two button labels and two clickable button areas. Callers fill in the
 * text with setInfo and setBtnName, and taps on either area go to a single onConfirmClickListener.
 * show() widens the window to 80% of the display width after the dialog appears.
 */
package com.alvolor.korean.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolor.korean.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	private LinearLayout oklayout;
	private LinearLayout cancellayout;
	private TextView tvtitle;
	private TextView tvmsg;
	/**
	 * Receives both button taps. While it is null, tapping either area does nothing, not even
	 * dismiss.
	 */
	private onConfirmClickListener clickListener;

	public void setonConfirmClickListener(onConfirmClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private TextView okTv;
	private TextView cancelTv;
	private Context mContext;

	public ConfirmDialog(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
		init();
	}

	public ConfirmDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
		init();
	}

	/**
	 * Every constructor calls this, so the text setters work right after construction. A tap
	 * outside the window does not close the dialog.
	 */
	private void init() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.confirmdialog, null);
		setCanceledOnTouchOutside(false);
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		tvmsg = (TextView) view.findViewById(R.id.tvmsg);

		oklayout = (LinearLayout) view.findViewById(R.id.oklayout);
		oklayout.setOnClickListener(this);
		cancellayout = (LinearLayout) view.findViewById(R.id.cancellayout);
		cancellayout.setOnClickListener(this);

		okTv = (TextView) view.findViewById(R.id.tvok);
		cancelTv = (TextView) view.findViewById(R.id.tvcancel);

	}

	public void setInfo(String title, String msg) {
		tvtitle.setText(title);
		tvmsg.setText(msg);
	}

	public void setBtnName(String okName, String cancelName) {
		okTv.setText(okName);
		cancelTv.setText(cancelName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.oklayout:
			// The OK area never dismisses the dialog, so the listener must call dismiss itself if
			// it wants the dialog closed.
			if (null != clickListener) {
				clickListener.onOkClick();
			}
			break;
		case R.id.cancellayout:
			// Cancel dismisses only after notifying a listener, so without one the dialog stays
			// open.
			if (null != clickListener) {
				clickListener.onCancelClick();
				dismiss();
			}
			break;
		default:
			break;
		}
	}

	public interface onConfirmClickListener {
		public void onOkClick();

		public void onCancelClick();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void show() {
		super.show();
		WindowManager m = getWindow().getWindowManager();
		Display d = m.getDefaultDisplay();
		// For example, a display 1080 pixels wide gives a window width of 864. The height is left
		// as it was.
		int width = (int) (d.getWidth() * 0.8);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = width;
		getWindow().setAttributes(lp);
	}

}
