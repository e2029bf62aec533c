/*
 * Builds the main screen as a tab host of four activities: offline translation, online
 * translation, store list and more, each shown through an icon-only indicator. A MenuBar from the
 * layout is told which tab is selected, both at start and whenever changeScreen switches tabs by
 * their enum name. On creation it also starts an update check and a feedback sync through the
 * Umeng agents.
 */
package com.alvolor.korean.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.alvolor.korean.R;
import com.alvolor.korean.ui.OffLineTranslate.activity.OffLineTranslateActivity;
import com.alvolor.korean.ui.OnLineTranslate.activity.OnLineTranslateActivity;
import com.alvolor.korean.ui.more.activity.MoreActivity;
import com.alvolor.korean.ui.store.activity.StoreListActivity;
import com.alvolor.korean.widget.MenuBar;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends TabActivity {
    private MenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // initTabhost calls setOnSelected on this menu bar, so it must be found and given this
        // activity first.
        menuBar = (MenuBar) findViewById(R.id.menubar);
        menuBar.setBaseActivity(this);
        initTabhost();
        // Update prompts pop up on their own and are not limited to Wi-Fi.
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();
    }

    private void initTabhost() {
        final Tab[] tabs = new Tab[]{
                new Tab(TabTag.tab0.name(), R.drawable.menu1_xml, new Intent(MainActivity.this, OffLineTranslateActivity.class)),
                new Tab(TabTag.tab1.name(), R.drawable.menu2_xml, new Intent(MainActivity.this, OnLineTranslateActivity.class)),
                new Tab(TabTag.tab2.name(), R.drawable.menu3_xml, new Intent(MainActivity.this, StoreListActivity.class)),
                new Tab(TabTag.tab3.name(), R.drawable.menu4_xml, new Intent(MainActivity.this, MoreActivity.class))
        };

        // getTabTag(0) matches tab0, whose ordinal is 0, so moveIndexToFirst leaves the order
        // unchanged; a start tag with ordinal 2 would instead swap the first and third tabs so
        // that tab is added first.
        final TabTag startTab = getTabTag(0);
        moveIndexToFirst(startTab.ordinal(), tabs);

        TabHost mHost = getTabHost();
        mHost.setCurrentTab(0);
        mHost.clearAllTabs();
        for (Tab tab : tabs) {
            // Each tab's tag is its TabTag name, which is what lets changeScreen find tabs by tag
            // later.
            mHost.addTab(buildTabSpec(tab.tag, 0, tab.resIcon, tab.content));
        }
        menuBar.setOnSelected(startTab);
    }

    private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon, final Intent content) {
        return getTabHost().newTabSpec(tag)
                .setIndicator("", getResources().getDrawable(resIcon))
                .setContent(content);
    }

    public void changeScreen(TabTag startTab) {
        menuBar.setOnSelected(startTab);
        // Finds the tab because every tab was added with its TabTag name as its tag.
        getTabHost().setCurrentTabByTag(startTab.name());
    }

    public enum TabTag {
        tab0(0), tab1(1), tab2(2), tab3(3);

        private TabTag(int menuIndex) {
            this.menuIndex = menuIndex;
        }

        private int menuIndex;
    }

    private TabTag getTabTag(int menuIndex) {
        for (TabTag tag : TabTag.values()) {
            if (tag.menuIndex == menuIndex) {
                return tag;
            }
        }
        // Falls back to tab0 when no tag has the requested menu index.
        return TabTag.tab0;
    }

    private void moveIndexToFirst(int index, Tab[] tabSpec) {
        // Swaps rather than shifts: the old first tab moves into the vacated index.
        if (index != 0) {
            final Tab temp = tabSpec[0];
            tabSpec[0] = tabSpec[index];
            tabSpec[index] = temp;
        }
    }

    private static class Tab {
        public Tab(String tag, int resIcon, Intent content) {
            this.tag = tag;
            this.resIcon = resIcon;
            this.content = content;
        }

        String tag;
        int resIcon;
        Intent content;
    }
}
