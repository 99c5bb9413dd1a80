/*
 * Runs a news search for a tapped hot keyword: it copies the keyword text into the search input,
 * closes the keyboard and puts the pull-to-refresh view into its refreshing state.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.HotKeyWord;

/**
 * 热词点击事件
 */
class HotKeyWordClickListener implements AdapterView.OnItemClickListener
{

    final NewsSearchActivity activity;

    HotKeyWordClickListener(NewsSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long l)
    {
        // The adapter's getItem returns the HotKeyWord at that index, so the cast holds.
        HotKeyWord keyword = (HotKeyWord)parent.getItemAtPosition(i);
        activity.searchInput.setText(keyword.content);
        NewsSearchActivity.setTextDelayed(activity.searchInput, "close");
        activity.initViews.setRefreshing();
    }
}
