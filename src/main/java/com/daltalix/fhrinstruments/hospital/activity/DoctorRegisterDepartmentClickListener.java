/*
 * Handles a tap in the department column. The entry at the tapped position in the activity's
 * subMajors becomes the current major and is shown in the major text. It is also written to
 * preferences, and the doctors for the activity's current hospital and that major are requested.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;
import com.daltalix.fhrinstruments.util.PrefsUtils;

/**
 * Right column of the major popup: the picked department is saved and its doctors are loaded.
 */
class DoctorRegisterDepartmentClickListener implements AdapterView.OnItemClickListener {
    final DoctorRegisterActivity activity;

    DoctorRegisterDepartmentClickListener(DoctorRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MajorInfoFor160 major = activity.subMajors.get(position);
        activity.majorId = major.id;
        activity.majorText.setText(major.major_name);
        // Both the id and the name go to preferences.
        PrefsUtils.putInt(activity, "majorid_160", major.id);
        PrefsUtils.putString(activity, "majorname_160", major.major_name);
        // The request takes the id as text, so id 42 is sent as "42".
        activity.registService.getDoctorListByHospitalAndMajor(activity.hospitalId, "" + major.id);
    }
}
