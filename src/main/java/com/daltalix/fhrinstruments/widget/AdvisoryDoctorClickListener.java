/*
 * Opens the doctor detail screen for the doctor attached to one problem entry. The header view is
 * held only to borrow its context, which both builds and starts the intent.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.bean.response.UserProblemInfo;

class AdvisoryDoctorClickListener implements View.OnClickListener
{
    final AdvisoryListHeader header;
    final UserProblemInfo info;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(header.getContext(), DoctorDetailActivity_.class);
        // info.doctorInfo must be non-null by click time, or this line throws.
        intent.putExtra("id", info.doctorInfo.id);
        intent.putExtra("doctor_name", info.doctorInfo.doctor_name);
        header.getContext().startActivity(intent);
    }

    AdvisoryDoctorClickListener(AdvisoryListHeader header, UserProblemInfo info)
    {
        this.header = header;
        this.info = info;
    }
}
