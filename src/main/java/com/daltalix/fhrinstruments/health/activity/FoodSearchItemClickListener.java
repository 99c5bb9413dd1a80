/*
 * When a row in the search history list is tapped, shows the content area, closes the soft
 * keyboard and searches again for that row's keyword.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.AdapterView;

class FoodSearchItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FoodSearchActivity activity;

    FoodSearchItemClickListener(FoodSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long l)
    {
        activity.showContent();
        FoodSearchActivity.showSoftInput(activity.searchInput, "close");
        activity.keyword = activity.historyAdapter.getKeyword(i);
        // Paging restarts at 1, just as it does when a new keyword is typed.
        activity.pageNumber = 1;
        activity.searchFood(activity.keyword);
    }
}
