/*
 * Forwards each click to the diet item's onRecordClicked and passes the clicked view through
 * unchanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

class DietClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View clickview)
    {
        itemView.onRecordClicked(clickview);
    }

    DietClickListener(ItemTodayDiet_ itemtodaydiet_)
    {
        itemView = itemtodaydiet_;
    }
    
    final ItemTodayDiet_ itemView;
}
