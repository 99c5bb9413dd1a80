/*
 * On a tap in a list whose adapter yields LabelValue items, asks the activity to load the food
 * record for its current date and the tapped item's stored position.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.ui.LabelValue;

class FoodHistoryDetailItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FoodHistoryDetailActivity activity;

    FoodHistoryDetailItemClickListener(FoodHistoryDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long l)
    {
        LabelValue labelValue = (LabelValue)parent.getAdapter().getItem(i);
        // The LabelValue's own position field is passed on, not the row index i.
        activity.loadFoodRecord(activity.date, labelValue.position);
    }
}
