/*
 * Opens the doctor detail screen for a tapped doctor in FragmentDoctorDes, using the fragment's
 * activity as the context.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;

class DoctorDesItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentDoctorDes fragment;

    DoctorDesItemClickListener(FragmentDoctorDes fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes info.id as "id" and the name as "doctor_name", the keys the detail screen reads.
        DoctorInfo info = (DoctorInfo) parent.getItemAtPosition(position);
        this.fragment.startActivity((new Intent(this.fragment.activity, DoctorDetailActivity_.class)).putExtra("id", info.id).putExtra("doctor_name", info.name));
    }
}
