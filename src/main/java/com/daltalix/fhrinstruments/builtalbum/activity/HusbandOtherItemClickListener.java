/*
 * Handles a pick in HusbandOtherInformationActivity's resident type chooser by showing the chosen
 * text in row 1 and unchecking that row.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class HusbandOtherItemClickListener implements AdapterView.OnItemClickListener {
    final HusbandOtherInformationActivity activity;

    HusbandOtherItemClickListener(HusbandOtherInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.inputViews[1].setCheckBoxText(activity.chooserDialog.getItems()[position]);
        activity.inputViews[1].setCheck(false);
        // The position is later submitted as residentType and used by fillForm as an index into
        // residentTypes.
        activity.residentType = position;

    }
}
