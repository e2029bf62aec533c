/*
 * Lists the words of one phrase group and plays a word's audio clip when it is tapped. onCreate
 * reads the group id and title from the launching intent. fillStaticUI then sets up the title,
 * back button, list adapter and a MediaPlayer, and loads the group's words from WordInfoDb. Each
 * tap resets the shared player, points it at the word's asset file and prepares it, while the
 * prepared listener starts playback. The player is released in onDestroy, and slide animations run
 * on entry and in finish.
 */
package com.alvolor.korean.ui.OffLineTranslate.activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.db.WordInfoDb;
import com.alvolor.korean.entity.WordInfoEntity;
import com.alvolor.korean.injectview.ViewId;
import com.alvolor.korean.ui.OffLineTranslate.adapter.WordAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class WordListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    @ViewId
    private ListView lvword;
    @ViewId
    private TextView tvtitle;
    @ViewId
    private ImageView ivback;

    private WordAdapter wordAdapter;
    private ArrayList<WordInfoEntity> mDataList = new ArrayList<WordInfoEntity>();
    private MediaPlayer player;
    private int mGroupId;

    private String mGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the extras set by OffLineTranslateActivity; the group id falls back to 0 when
        // the extra is absent.
        mGroupId = getIntent().getIntExtra("groupid", 0);
        mGroupName = getIntent().getStringExtra("title");
        setContentView(R.layout.offline_wordlist_activity);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that leaving slides the opposite way to the entry
        // animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the one player that is reused for every clip.
        player.release();
    }

    @Override
    protected void fillStaticUI() {
        // One player serves every tap, and its prepared listener is set before any clip is loaded.
        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        ivback.setOnClickListener(this);
        tvtitle.setText(mGroupName);
        lvword.setOnItemClickListener(this);
        wordAdapter = new WordAdapter(this);
        lvword.setAdapter(wordAdapter);
        wordAdapter.setList(mDataList);

        loadWord(mGroupId);

    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            player.start();
        }
    };

    private void loadWord(int groupId) {
        mDataList.clear();
        // Replaces the contents of mDataList, the list given to the adapter in fillStaticUI,
        // rather than the list object itself.
        mDataList.addAll(WordInfoDb.getInstance().search(groupId));
        wordAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WordInfoEntity entity = wordAdapter.getItem(position);
        AssetManager assetManager = getAssets();
        try {
            // Each word's audio is stored in the assets as <voiceId>.mp3
            AssetFileDescriptor afd = assetManager.openFd(entity.getVoiceId() + ".mp3");
            // reset returns the player to its idle state, so a new source can be set even while an
            // earlier clip is loaded or playing.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // The player has already been given the descriptor's offset and length, so the asset
            // descriptor is closed before preparing.
            afd.close();
            player.prepare();
        } catch (IOException e) {
            // A missing or unreadable clip is only logged, and nothing plays.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back button is handled; it goes through the overridden finish to get the
            // return animation.
            case R.id.ivback:
                finish();
                break;
        }
    }
}
