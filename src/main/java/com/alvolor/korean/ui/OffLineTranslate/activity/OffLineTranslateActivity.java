/*
 * Shows a grid of sixteen fixed phrase groups and opens WordListActivity for the one tapped.
 * fillStaticUI builds the group list with ids 1 to 16 and hands it to a GroupAdapter. The click
 * listener reads the tapped group back from the adapter and passes its id and name as the
 * "groupid" and "title" extras that WordListActivity reads.
 */
package com.alvolor.korean.ui.OffLineTranslate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.injectview.ViewId;
import com.alvolor.korean.ui.OffLineTranslate.adapter.GroupAdapter;
import com.alvolor.korean.ui.OffLineTranslate.entity.WordGroupEntity;

import java.util.ArrayList;

public class OffLineTranslateActivity extends BaseActivity {
    /**
     * With no id given, injection resolves R.id.gridview for this field; it must be set before
     * fillStaticUI uses it.
     */
    @ViewId
    private GridView gridview;
    private GroupAdapter navAdapter;
    private ArrayList<WordGroupEntity> mDataList = new ArrayList<WordGroupEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_translate_activity);
    }

    @Override
    protected void fillStaticUI() {
        navAdapter = new GroupAdapter(this);
        gridview.setOnItemClickListener(onGridViewItemClick);
        gridview.setAdapter(navAdapter);
        // Group ids start at 1; WordListActivity passes the id to WordInfoDb.search to load that
        // group's words.
        mDataList.add(new WordGroupEntity(1, "必备10句话"));
        mDataList.add(new WordGroupEntity(2, "必备50句话"));
        mDataList.add(new WordGroupEntity(3, "问候道别"));
        mDataList.add(new WordGroupEntity(4, "理解沟通"));
        mDataList.add(new WordGroupEntity(5, "基础短语"));
        mDataList.add(new WordGroupEntity(6, "基本问题"));
        mDataList.add(new WordGroupEntity(7, "见面寒暄"));
        mDataList.add(new WordGroupEntity(8, "食物"));
        mDataList.add(new WordGroupEntity(9, "购物"));
        mDataList.add(new WordGroupEntity(10, "付款买单"));
        mDataList.add(new WordGroupEntity(11, "酒店"));
        mDataList.add(new WordGroupEntity(12, "旅游"));
        mDataList.add(new WordGroupEntity(13, "衣服"));
        mDataList.add(new WordGroupEntity(14, "赞美"));
        mDataList.add(new WordGroupEntity(15, "天气"));
        mDataList.add(new WordGroupEntity(16, "国家语言"));


        // The list is handed over only once it is filled, and the adapter is then told to redraw.
        navAdapter.setList(mDataList);
        navAdapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener onGridViewItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // A GridView takes no header rows, so the click position indexes the adapter directly.
            WordGroupEntity groupEntity = navAdapter.getItem(position);
            Intent intent = new Intent(OffLineTranslateActivity.this, WordListActivity.class);
            intent.putExtra("groupid", groupEntity.getGroupId());
            intent.putExtra("title", groupEntity.getGroupName());
            startActivity(intent);
        }

    };
}
