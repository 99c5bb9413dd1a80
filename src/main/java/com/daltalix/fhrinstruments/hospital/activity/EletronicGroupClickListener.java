package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.ExpandableListView;

class EletronicGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    final EletronicActivity activity;

    EletronicGroupClickListener(EletronicActivity eletronicactivity) {
        activity = eletronicactivity;
    }

    /**
     * Consuming every group click stops taps from collapsing or expanding groups.
     */
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        return true;
    }
}
