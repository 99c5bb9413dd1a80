/*
 * Opens the doctor detail screen for a tapped collected doctor. It passes doctorId as "id" and the
 * name as "doctor_name", the same extra keys DoctorDesItemClickListener uses.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;

class CollectionDocClickListener implements AdapterView.OnItemClickListener {
    final CollectionFragment fragment;

    CollectionDocClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent, so any header views the list wraps around the
        // adapter are taken into account.
        CollectionDocInfo info = (CollectionDocInfo) parent.getItemAtPosition(position);
        this.fragment.startActivity((new Intent(this.fragment.getActivity(), DoctorDetailActivity_.class)).putExtra("id", info.doctorId).putExtra("doctor_name", info.name));
    }
}
