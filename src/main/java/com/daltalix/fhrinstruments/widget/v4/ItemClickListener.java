package com.daltalix.fhrinstruments.widget.v4;

import android.view.View;

/**
 * A tap on any part of a LipidItemView reaches the listener with the whole item as the view.
 */
class ItemClickListener implements View.OnClickListener {
    final LipidItemView itemView;
    final View.OnClickListener listener;

    ItemClickListener(LipidItemView itemView, View.OnClickListener listener) {
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(itemView);
        }
    }
}
