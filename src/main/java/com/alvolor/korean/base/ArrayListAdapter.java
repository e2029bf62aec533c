package com.alvolor.korean.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list that the activity hands in and keeps; subclasses only build the rows.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
	protected Activity mActivity;
	protected ArrayList<T> mList;

	public ArrayListAdapter(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * The list is kept, not copied, so later changes to it show once the adapter is notified.
	 */
	public void setList(ArrayList<T> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		// Needs setList first; until then getCount reports 0, so a ListView asks for no item.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
