package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Status chooser: the first entry is the pregnancy state, the second the baby-born state.
 */
class UserPerfectItemClickListener implements AdapterView.OnItemClickListener {
    final UserPerfectInformationActivity activity;

    UserPerfectItemClickListener(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setStatus(true, position == 0 ? 2 : 1, 3);
        activity.chooserDialog.dismiss();
    }
}
