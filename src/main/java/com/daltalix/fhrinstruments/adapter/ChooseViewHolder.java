/*
 * Caches the two text views of one ChooseListAdapter row, along with the adapter that built it.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.TextView;

class ChooseViewHolder {
    final ChooseListAdapter owner;
    TextView badgeView;
    TextView nameView;

    ChooseViewHolder(ChooseListAdapter choosewordadapter){
        owner = choosewordadapter;
    }
}
