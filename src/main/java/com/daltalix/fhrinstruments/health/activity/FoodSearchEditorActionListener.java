/*
 * Starts a food search when the keyboard's search action or an Enter key event arrives, using the
 * text in the activity's search box.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FoodSearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final FoodSearchActivity activity;

    FoodSearchEditorActionListener(FoodSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event)
    {
        boolean flag;
        // search action or enter key
        if (i != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
        {
            // Any other editor action returns false, so the default handling still runs.
            flag = false;
        }
        else
        {
            // Blank or whitespace-only input starts no search, but the event is still reported as
            // consumed.
            if (activity.searchInput.getText().toString().trim().length() > 0)
            {
                // The stored keyword is the untrimmed text, even though the emptiness check used
                // the trimmed one.
                activity.keyword = activity.searchInput.getText().toString();
                // A new keyword always starts again from the first page.
                activity.pageNumber = 1;
                activity.searchFood(activity.keyword);
                // Besides running the search, the same keyword is also passed to searchFoodLimit
                // on the food service.
                activity.foodService.searchFoodLimit(activity.keyword);
            }
            flag = true;
        }
        return flag;
    }
}
