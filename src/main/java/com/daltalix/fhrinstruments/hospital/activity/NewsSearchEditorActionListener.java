/*
 * Starts a news search from the keyboard's search action or from Enter, closing the keyboard
 * first.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
     * Runs a search on the IME search action or on an Enter key.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event)
    {
        boolean flag;
        // Any other action, or a key event that isn't Enter, returns false so the view handles it
        // normally.
        if (i != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
            flag = false;
        else
        {
            NewsSearchActivity.setTextDelayed(activity.searchInput, "close");
            // search is set to 1 before doSearch, so NewsSearchResponseListener sets the list's
            // visibility and passes true to updateNews.
            activity.search = 1;
            activity.doSearch();
            flag = true;
        }
        return flag;
    }
}
