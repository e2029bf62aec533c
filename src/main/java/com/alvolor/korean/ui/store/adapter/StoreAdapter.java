/*
 * Shows each word's Chinese, Korean and symbol text together with an icon that toggles whether the
 * word is stored. Rows are built by InjectView.inject from the holder's @ViewId fields and reused
 * through the view tag. Tapping the icon flips the item's storeState, updates WordInfoDb keyed by
 * the Chinese word, and swaps the drawable at once.
 */
package com.alvolor.korean.ui.store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.ArrayListAdapter;
import com.alvolor.korean.db.WordInfoDb;
import com.alvolor.korean.entity.WordInfoEntity;
import com.alvolor.korean.injectview.InjectView;
import com.alvolor.korean.injectview.ViewId;

public class StoreAdapter extends ArrayListAdapter<WordInfoEntity> {

	public StoreAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WordInfoEntity item = mList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = InjectView.inject(holder, R.layout.store_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvchinese.setText(item.getChineseWord());
		holder.tvkorean.setText(item.getKoreanWord());
		holder.tvsymbol.setText(item.getSymbol());
		// A state of 0 shows the grey icon, and any other value shows the orange one.
		if(item.getStoreState() == 0){
			holder.ivstore.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.store_grey));
		}else{
			holder.ivstore.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.store_orange));
		}
		// A final copy lets the anonymous listener reach this row's holder.
		final ViewHolder clickHolder = holder;
		holder.ivstore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read at click time rather than bind time. Because it is written
				// back after the database call, repeated taps alternate between adding and
				// removing.
				if(item.getStoreState() == 0){
					clickHolder.ivstore.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.store_orange));
					WordInfoDb.getInstance().addToStore(item.getChineseWord());
					item.setStoreState(1);
				}else{
					clickHolder.ivstore.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.store_grey));
					WordInfoDb.getInstance().delFromStore(item.getChineseWord());
					item.setStoreState(0);
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@ViewId
		ImageView ivstore;
		@ViewId
		TextView tvchinese;
		@ViewId
		TextView tvkorean;
		@ViewId
		TextView tvsymbol;
	}

}
