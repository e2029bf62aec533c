/*
 * Renders word entries with their Chinese text, Korean text and symbol, plus a store icon that
 * toggles whether the word is kept. Each tap flips the state in the database and on the entity at
 * once. Rows are inflated through InjectView and recycled through the ViewHolder kept in the view
 * tag.
 */
package com.alvolor.korean.ui.OffLineTranslate.adapter;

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

public class WordAdapter extends ArrayListAdapter<WordInfoEntity> {

	public WordAdapter(Activity activity) {
		super(activity);
	}
 
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		final WordInfoEntity item = mList.get(position);
		final ViewHolder holder;
		
		if(view == null){
			holder = new ViewHolder();
			view = InjectView.inject(holder
					, R.layout.offline_wordlist_item);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}

		holder.tvchinese.setText(item.getChineseWord());
		holder.tvkorean.setText(item.getKoreanWord());
		holder.tvsymbol.setText(item.getSymbol());

		// State 0 means not stored and shows store_grey; any other value shows store_orange.
		if (item.getStoreState() == 0) {
			holder.ivstore.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(R.drawable.store_grey));
		} else {
			holder.ivstore.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(R.drawable.store_orange));
		}

		final ViewHolder storeHolder = holder;
		// A new listener is set on every bind, so a recycled row toggles the item now at this
		// position rather than the one it first showed.
		holder.ivstore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The drawable, the database entry keyed by the Chinese word and the in-memory
				// state change together, so a later redraw of this row matches the database.
				if (item.getStoreState() == 0) {
					storeHolder.ivstore.setBackgroundDrawable(mActivity
							.getResources().getDrawable(R.drawable.store_orange));
					WordInfoDb.getInstance().addToStore(item.getChineseWord());
					item.setStoreState(1);
				} else {
					storeHolder.ivstore.setBackgroundDrawable(mActivity
							.getResources().getDrawable(R.drawable.store_grey));
					WordInfoDb.getInstance().delFromStore(item.getChineseWord());
					item.setStoreState(0);
				}
			}
		});

		return view;

	}

	static class ViewHolder {
		@ViewId
		TextView tvchinese;
		@ViewId
		TextView tvkorean;
		@ViewId
		TextView tvsymbol;
		@ViewId
		ImageView ivstore;

	}

}
