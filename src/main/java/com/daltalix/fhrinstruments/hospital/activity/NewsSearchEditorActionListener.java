package com.daltalix.fhrinstruments.hospital.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 搜索框键盘搜索事件
 */
class NewsSearchEditorActionListener implements TextView.OnEditorActionListener
{

    final NewsSearchActivity activity;

    NewsSearchEditorActionListener(NewsSearchActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Runs a search on the IME search action (3) or on an Enter key (66).
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event)
    {
        boolean flag;
        // A null KeyEvent counts only when the action is search.
        if (i != 3 && (event == null || event.getKeyCode() != 66))
            flag = false;
        else
        {
            // search is set to 1 before doSearch, so the response handler treats the result as a
            // fresh search.
            NewsSearchActivity.setTextDelayed(activity.searchInput, "close");
            activity.search = 1;
            activity.doSearch();
            // Returning true consumes the event. False leaves it to default handling.
            flag = true;
        }
        return flag;
    }
}
