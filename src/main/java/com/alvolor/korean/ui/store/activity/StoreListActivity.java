/*
 * Lists stored phrases and plays each phrase's bundled audio clip when it is tapped. fillStaticUI
 * creates the MediaPlayer and the adapter and hands the adapter mDataList. onResume refills that
 * list from WordInfoDb, so entries stored or removed elsewhere appear when the screen returns. A
 * tap loads the asset clip and prepares it, and the prepared listener starts playback. onDestroy
 * releases the player.
 */
package com.alvolor.korean.ui.store.activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.db.WordInfoDb;
import com.alvolor.korean.entity.WordInfoEntity;
import com.alvolor.korean.injectview.ViewId;
import com.alvolor.korean.ui.store.adapter.StoreAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class StoreListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewId
	private ListView lvword;
	/**
	 * loadList clears and refills this same instance and then notifies the adapter, instead of
	 * assigning a new list.
	 */
	private ArrayList<WordInfoEntity> mDataList = new ArrayList<WordInfoEntity>();
	private StoreAdapter storeAdapter;
	private MediaPlayer player;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_list_activity);
		// Slides in from the right; finish plays the mirrored animation so the screen leaves the
		// way it came.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is created in fillStaticUI, and releasing it here frees its native resources.
		player.release();
	}

	@Override
	protected void fillStaticUI() {
		player = new MediaPlayer();
		player.setOnPreparedListener(preparedListener);
		lvword.setOnItemClickListener(this);
		storeAdapter = new StoreAdapter(this);
		lvword.setAdapter(storeAdapter);
		storeAdapter.setList(mDataList);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to the foreground, not just on first creation.
		loadList();
	}

	private void loadList() {
		mDataList.clear();
		mDataList.addAll(WordInfoDb.getInstance().getStoreList());
		storeAdapter.notifyDataSetChanged();
		// An empty store shows a toast prompting the user to save phrases.
		if(mDataList.size() == 0){
			toast("您还未收藏常用短语，赶快去收藏吧。");
		}
	}

	/**
	 * Starts playback as soon as the player reports that the loaded clip is prepared.
	 */
	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			player.start();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WordInfoEntity entity = storeAdapter.getItem(position);
		AssetManager assetManager = getAssets();
		try {
			// The asset name is the voice id plus ".mp3", so voice id 12 opens "12.mp3". reset
			// comes first so the player accepts a new source after an earlier clip. The
			// descriptor's offset and length select the clip inside the asset file, and the
			// descriptor is closed once the source is set. An IOException, such as a missing
			// asset, is printed and nothing plays.
			AssetFileDescriptor afd = assetManager.openFd(entity.getVoiceId() + ".mp3");
			player.reset();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
