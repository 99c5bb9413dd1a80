/*
 * Opens EletronicDetailActivity_ for the record behind a tapped child row of the expandable list.
 * The record is passed as the serializable "info" extra with isAdd false, unlike the true value
 * that NationItemClickListener sends.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.daltalix.fhrinstruments.bean.response.EletronicInfo;

class EletronicChildClickListener implements ExpandableListView.OnChildClickListener {
    final EletronicActivity activity;

    EletronicChildClickListener(EletronicActivity activity) {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView parent, View view, int i, int j,
            long l) {
        EletronicInfo info = activity.adapter.getRecord(i, j);
        Intent intent = new Intent(activity, com.daltalix.fhrinstruments.hospital.activity.EletronicDetailActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putBoolean("isAdd", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Returning false reports the child click as not consumed by this listener.
        return false;
    }
}
