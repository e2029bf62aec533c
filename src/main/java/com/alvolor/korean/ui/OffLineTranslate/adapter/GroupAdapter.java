/*
 * Renders each word group as a list row that shows a category logo and the group name. getView
 * inflates the offline_group_item layout through InjectView, which fills the ViewHolder's
 * annotated fields, and stores the holder in the row's tag so a recycled row skips inflation. The
 * logo comes from a fixed set of sixteen drawables chosen by group id.
 */
package com.alvolor.korean.ui.OffLineTranslate.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.ArrayListAdapter;
import com.alvolor.korean.injectview.InjectView;
import com.alvolor.korean.injectview.ViewId;
import com.alvolor.korean.ui.OffLineTranslate.entity.WordGroupEntity;

/**
 * Rows are read from mList, held by the base adapter, so that list must be filled before the list
 * view asks for rows; the activity passed in supplies the resources for the logos.
 */
public class GroupAdapter  extends ArrayListAdapter<WordGroupEntity>{

	public GroupAdapter(Activity activity) {
		super(activity);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final WordGroupEntity item = mList.get(position);
		
		ViewHolder holder;
		// A null view means no row is free for reuse. Otherwise the tag set here on first
		// inflation holds the matching ViewHolder, and a view without that tag would fail the
		// cast.
		if(view == null){
			holder = new ViewHolder();
			view = InjectView.inject(holder
					, R.layout.offline_group_item);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		// Ids 1 to 16 map one-to-one to type_1 through type_16, so group id 7 gets type_7. Any
		// other id leaves whatever background the row already had.
		switch (item.getGroupId()) {
		case 1:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_1));
			break;
		case 2:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_2));
			break;
		case 3:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_3));
			break;
		case 4:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_4));
			break;
		case 5:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_5));
			break;
		case 6:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_6));
			break;
		case 7:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_7));
			break;
		case 8:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_8));
			break;
		case 9:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_9));
			break;
		case 10:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_10));
			break;
		case 11:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_11));
			break;
		case 12:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_12));
			break;
		case 13:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_13));
			break;
		case 14:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_14));
			break;
		case 15:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_15));
			break;
		case 16:
			holder.ivlogo.setBackgroundDrawable(null);
			holder.ivlogo.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.type_16));
			break;
		default:
			break;
		}
		
		 holder.tvtitle.setText(item.getGroupName());
		 return view;
	}
	
	static class ViewHolder{
		@ViewId
		ImageView ivlogo;
		@ViewId
		TextView tvtitle;
		
	}

}
