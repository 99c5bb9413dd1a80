package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Left column of the major popup: asks for the departments under the clicked major.
 */
class DoctorRegisterMajorClickListener implements AdapterView.OnItemClickListener {
    final DoctorRegisterActivity activity;

    DoctorRegisterMajorClickListener(DoctorRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.registService.getMajorList(activity.hospitalId, activity.majors.get(position).cat_no, "get_major_list2");
    }
}
