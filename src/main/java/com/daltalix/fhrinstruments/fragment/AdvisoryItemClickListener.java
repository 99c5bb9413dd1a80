/*
 * Routes a tap on an advisory row to one of three screens, chosen from the tapped
 * AdvisoryListInfo. Rows with empty content open a conversation screen, the hospital one or the
 * doctor one depending on flag, and start it for a result with request code 11 so the fragment
 * hears back when it closes. Rows with content open a detail screen with plain startActivity, so
 * no result comes back.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.hospital.activity.HospitalAdvisoryActivity_;

class AdvisoryItemClickListener implements AdapterView.OnItemClickListener {
    final FreeAdvisoryListFragment fragment;

    AdvisoryItemClickListener(FreeAdvisoryListFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View itemView,
            final int index, long id) {
        AdvisoryListInfo info = (AdvisoryListInfo) parent
                .getItemAtPosition(index);
        // TextUtils.isEmpty treats null and "" alike, so a row whose content is missing takes the
        // conversation branch.
        if (TextUtils.isEmpty(info.content)) {
            // Only flag 0 selects the hospital screen. Every other flag value goes to the doctor
            // screen, not just one particular value.
            if (info.flag == 0) {
                Intent callIntent = new Intent(fragment.getActivity(),
                        HospitalAdvisoryActivity_.class);
                callIntent.putExtra("hospitalId", info.hosp_id)
                        .putExtra("hospitalName", info.doc_hospital)
                        .putExtra("tag", true)
                        .putExtra("problem_id", info.id)
                        .putExtra("from", "FreeAdvisoryListFragment");
                fragment.startActivityForResult(callIntent, 11);
            } else {
                Intent callIntent = new Intent(fragment.getActivity(),
                        AdvisoryActivity_.class);
                callIntent.putExtra("doctorInfo", info.getDoctorInfo());
                callIntent.putExtra("group_id", info.id);
                fragment.startActivityForResult(callIntent, 11);
            }

        } else {
            Intent intent = new Intent(fragment.getActivity(),
                    AdvisoryDetailActivity_.class);
            intent.putExtra("id", info.id).putExtra("state", info.status);
            // The detail screen gets the hospital name and tag extras only for flag 0, the same
            // split used for the conversation screens.
            if (info.flag == 0) {
                intent.putExtra("hospitalName", info.doc_hospital).putExtra(
                        "tag", true);
            }

            fragment.startActivity(intent);
        }
    }
}
