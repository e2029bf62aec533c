/*
 * Binds each translation entry to a list row that shows one of two layouts, chosen by the side the
 * entry came from. getView reuses recycled rows through a ViewHolder kept in the view tag. It
 * fills the visible layout's text views, hides the other layout, and wires both layouts to click
 * callbacks that cast the hosting activity to OnLineTranslateActivity.
 */
package com.alvolor.korean.ui.OnLineTranslate.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.ArrayListAdapter;
import com.alvolor.korean.ui.OnLineTranslate.activity.OnLineTranslateActivity;
import com.alvolor.korean.ui.OnLineTranslate.entity.OnLineEntity;

public class OnLineAdapter extends ArrayListAdapter<OnLineEntity>{
	
	public OnLineAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final OnLineEntity item = mList.get(position);
		ViewHolder holder;
		// Inflation and findViewById run only when no recycled row is offered; the holder stored
		// in the tag lets later binds skip the lookups.
		if (view == null) {
			view = mActivity.getLayoutInflater().inflate(R.layout.online_item,null);
			holder = new ViewHolder();
			holder.chineselayout = view.findViewById(R.id.chineselayout);
			holder.tvchinese1 = (TextView)view.findViewById(R.id.tvchinese1);
			holder.tvkorean1 = (TextView)view.findViewById(R.id.tvkorean1);
			holder.koreanlayout = view.findViewById(R.id.koreanlayout);
			holder.tvkorean2 = (TextView)view.findViewById(R.id.tvkorean2);
			holder.tvchinese2 = (TextView)view.findViewById(R.id.tvchinese2);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// A fromType of 1 shows the Chinese layout, and any other value shows the Korean layout.
		// Both branches set the visibility of both layouts because a recycled row keeps whatever
		// state it last had.
		if(item.getFromType() == 1){
			holder.chineselayout.setVisibility(View.VISIBLE);
			holder.tvchinese1.setText(item.getChinese());
			holder.tvkorean1.setText(item.getKorean());
			holder.koreanlayout.setVisibility(View.GONE);
		}else{
			holder.koreanlayout.setVisibility(View.VISIBLE);
			holder.tvkorean2.setText(item.getKorean());
			holder.tvchinese2.setText(item.getChinese());
			holder.chineselayout.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind so they capture the current item rather than the
		// item the recycled row showed before. The Chinese layout passes the Korean text and the
		// Korean layout passes the Chinese text.
		holder.chineselayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnLineTranslateActivity)mActivity).clickChinese(item.getKorean());
			}
		});
		holder.koreanlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnLineTranslateActivity)mActivity).clickKorean(item.getChinese());
			}
		});
		return view;
	}
	
	
	static class ViewHolder{
		View chineselayout;
		TextView tvchinese1;
		TextView tvkorean1;
		View koreanlayout;
		TextView tvkorean2;
		TextView tvchinese2;
	}

}
