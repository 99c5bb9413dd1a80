/*
 * Handles a pick in the chooser of FirstCheckPreganatInformationActivity by putting the chosen
 * item text into row 0 and unchecking that row.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class FirstCheckPregnantItemClickListener implements AdapterView.OnItemClickListener {
    final FirstCheckPreganatInformationActivity activity;

    FirstCheckPregnantItemClickListener(FirstCheckPreganatInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.inputViews[0].setCheckBoxText(activity.chooseDialog.getItems()[position]);
        activity.inputViews[0].setCheck(false);
        // physicalBurden stores the list position, not the displayed text.
        activity.physicalBurden = position;

    }
}
