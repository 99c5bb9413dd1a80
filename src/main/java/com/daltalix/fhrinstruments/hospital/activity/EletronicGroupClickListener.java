/*
 * Consumes every group header click by returning true, so tapping a group never expands or
 * collapses it.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.ExpandableListView;

class EletronicGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    final EletronicActivity activity;

    EletronicGroupClickListener(EletronicActivity activity) {
        this.activity = activity;
    }

    public boolean onGroupClick(ExpandableListView parent, View view, int i, long l) {
        return true;
    }
}
