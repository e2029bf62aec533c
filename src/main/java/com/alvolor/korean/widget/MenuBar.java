/*
 * A bottom bar of four tabs, inflated from the menubar layout into this LinearLayout. Each tab is
 * a clickable area with an icon and a label. A tab shows as selected by setting the selected state
 * on all three of its views after every tab is cleared, so at most one tab looks selected. A tap
 * marks its tab and asks the MainActivity given to setBaseActivity to switch screens.
 * setOnSelected only changes the look and notifies no one.
 */
package com.alvolor.korean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.ui.MainActivity;

public class MenuBar extends LinearLayout implements View.OnClickListener {

	public MenuBar(Context context) {
		super(context);
		init();
	}

	public MenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Both constructors call this. Inflating with this as the root puts the layout's views inside
	 * the bar, so findViewById can reach them.
	 */
	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.menubar, this);

		layout1 = findViewById(R.id.layout1);
		layout1.setOnClickListener(this);
		iv1 = (ImageView) findViewById(R.id.iv1);
		tv1 = (TextView) findViewById(R.id.tv1);
		layout2 = findViewById(R.id.layout2);
		layout2.setOnClickListener(this);
		iv2 = (ImageView) findViewById(R.id.iv2);
		tv2 = (TextView) findViewById(R.id.tv2);
		layout3 = findViewById(R.id.layout3);
		layout3.setOnClickListener(this);
		iv3 = (ImageView) findViewById(R.id.iv3);
		tv3 = (TextView) findViewById(R.id.tv3);
		layout4 = findViewById(R.id.layout4);
		layout4.setOnClickListener(this);
		iv4 = (ImageView) findViewById(R.id.iv4);
		tv4 = (TextView) findViewById(R.id.tv4);
	}

	/**
	 * Must be set before the first tap, because onClick calls changeScreen on it without a null
	 * check.
	 */
	public void setBaseActivity(MainActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	/**
	 * Tags tab0 to tab3 map in order to areas layout1 to layout4.
	 */
	public void setOnSelected(MainActivity.TabTag index) {
		clearSelection();
		switch (index) {
		case tab0:
			layout1.setSelected(true);
			iv1.setSelected(true);
			tv1.setSelected(true);

			break;
		case tab1:
			layout2.setSelected(true);
			iv2.setSelected(true);
			tv2.setSelected(true);

			break;
		case tab2:
			layout3.setSelected(true);
			iv3.setSelected(true);
			tv3.setSelected(true);

			break;
		case tab3:
			layout4.setSelected(true);
			iv4.setSelected(true);
			tv4.setSelected(true);

			break;
		default:
			break;
		}
	}

	private MainActivity baseActivity;
	private View layout1;
	private ImageView iv1;
	private TextView tv1;
	private View layout2;
	private ImageView iv2;
	private TextView tv2;
	private View layout3;
	private ImageView iv3;
	private TextView tv3;
	private View layout4;
	private ImageView iv4;
	private TextView tv4;

	@Override
	public void onClick(View v) {
		// Clears first so the old tab loses its highlight before the tapped one gains it.
		clearSelection();
		MainActivity.TabTag currentTag = null;
		switch (v.getId()) {
		case R.id.layout1:
			layout1.setSelected(true);
			iv1.setSelected(true);
			tv1.setSelected(true);
			currentTag = MainActivity.TabTag.tab0;
			break;
		case R.id.layout2:
			layout2.setSelected(true);
			iv2.setSelected(true);
			tv2.setSelected(true);
			currentTag = MainActivity.TabTag.tab1;
			break;
		case R.id.layout3:
			layout3.setSelected(true);
			iv3.setSelected(true);
			tv3.setSelected(true);
			currentTag = MainActivity.TabTag.tab2;
			break;

		case R.id.layout4:
			layout4.setSelected(true);
			iv4.setSelected(true);
			tv4.setSelected(true);
			currentTag = MainActivity.TabTag.tab3;
			break;
		default:
			break;
		}
		// A view id matching none of the four areas reaches here with the tag still null.
		baseActivity.changeScreen(currentTag);
	}

	private void clearSelection() {
		layout1.setSelected(false);
		layout2.setSelected(false);
		layout3.setSelected(false);
		layout4.setSelected(false);

		iv1.setSelected(false);
		tv1.setSelected(false);
		iv2.setSelected(false);
		tv2.setSelected(false);
		iv3.setSelected(false);
		tv3.setSelected(false);
		iv4.setSelected(false);
		tv4.setSelected(false);
	}
}
