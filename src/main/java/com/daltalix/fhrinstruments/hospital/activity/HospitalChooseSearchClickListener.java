/*
 * Opens HospitalChooseSearchActivity_ for a result under request code 31. It passes the activity's
 * fromLogin flag as loginSetData and relays the tag extra from its own launching intent.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

class HospitalChooseSearchClickListener implements View.OnClickListener {
    final HospitalChooseActivity activity;

    HospitalChooseSearchClickListener(final HospitalChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, HospitalChooseSearchActivity_.class)
                .putExtra("loginSetData", activity.fromLogin)
                .putExtra("tag", activity.getIntent().getStringExtra("tag")), 31);
    }
}
