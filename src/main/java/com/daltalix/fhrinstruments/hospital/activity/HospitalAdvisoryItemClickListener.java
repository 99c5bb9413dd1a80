/*
 * Applies a chosen dropdown entry: it shows the entry's name on anonymousCheck, stores its id in
 * majorId and closes the popup.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

class HospitalAdvisoryItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryItemClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes majorList directly, so the popup rows must stay in the same order
        // as that list.
        activity.anonymousCheck.setText(activity.majorList.get(position).name);
        activity.majorId = activity.majorList.get(position).id;
        activity.dataAdapter.dismiss();
    }
}
