/*
 * Applies a major chosen in the popup list: it stores the major's id, shows its name on the filter
 * toggle, closes the popup and reloads the doctors from the first page.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

/**
 * Major picked in the popup: filters the doctor list by it from page 1.
 */
class DoctorListHospitalClickListener implements AdapterView.OnItemClickListener {
    final DoctorListActivity activity;

    DoctorListHospitalClickListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must index hospitalMajors in the same order in which the popup's adapter shows
        // the majors.
        HospitalAndMajorInfo major = activity.hospitalMajors.get(position);
        activity.majorId = major.id;
        activity.filterToggle.setText(major.name);
        activity.hospitalMajorPopup.dismiss();
        // Reset to 1 before loading, so DoctorListCallback replaces the list instead of appending
        // to it.
        activity.pageNo = 1;
        activity.loadDoctorPage();
    }
}
