package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.ui.LabelValue;

class FoodHistoryDetailItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FoodHistoryDetailActivity activity;

    FoodHistoryDetailItemClickListener(FoodHistoryDetailActivity foodhistorydetailactivity)
    {
        activity = foodhistorydetailactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Adapter items must be LabelValue; their own position field, not the row index, selects
        // the record for the current date.
        LabelValue labelvalue = (LabelValue)adapterview.getAdapter().getItem(i);
        activity.loadFoodRecord(activity.date, labelvalue.position);
    }
}
