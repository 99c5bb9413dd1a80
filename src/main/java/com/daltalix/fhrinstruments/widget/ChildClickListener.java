/*
 * Click listener for one child of a LinearLayoutForListView that reports the click to the layout's
 * item-click listener as if it came from a list.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final int index;
    final LinearLayoutForListView layout;

    ChildClickListener(LinearLayoutForListView linearLayoutForListView, int i) {
        this.layout = linearLayoutForListView;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Passes a null parent and uses the child index as both position and id, so receivers must
        // not rely on the AdapterView argument.
        this.layout.onItemClickListener.onItemClick(null, this.layout.getChildAt(this.index), this.index, this.index);
    }
}
