/*
 * Item-click callback that takes the clicked view and its integer position.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

public interface OnItemClickCallback {
    void onItemClick(View view, int i);
}
