/*
 * Hands a tap to the diet item view's onAddFoodClick, passing the tapped view along unchanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

class AddFoodClickListener implements View.OnClickListener {
    final ItemRecordDiet_ itemView;

    AddFoodClickListener(ItemRecordDiet_ itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.onAddFoodClick(view);
    }
}
