/*
 * Opens the major-selection dropdown under the activity's major view, but only once a major list
 * has been loaded; clicks before that do nothing.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.widget.HospitalMajorPopup;

class AdvisoryPopupClickListener implements View.OnClickListener {
    final AdvisoryActivity activity;

    AdvisoryPopupClickListener(AdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.majorList != null){
            activity.majorView.setChecked(true);
            // The popup is built once and cached on the activity with its item-click and dismiss
            // listeners. Later clicks only refresh it with the current list before showing it
            // again.
            if (activity.picLoader == null) {
                activity.picLoader = new HospitalMajorPopup(activity);
                activity.picLoader.setData(activity.majorList);
                activity.picLoader.setOnItemClickListener(new AdvisoryHospitalItemClickListener(activity));
                activity.picLoader.setOnDismissListener(new AdvisoryPopupDismissListener(activity));
            }else {
                activity.picLoader.refreshData(activity.majorList);
            }

            activity.picLoader.showAsDropDown(activity.majorView);
        }
    }
}
