/*
 * Removes an image picked by the clicked view's tag, then has the activity clear the list given at
 * construction.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

import java.util.ArrayList;

class HospitalAdvisoryTabClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;
    final ArrayList items;

    HospitalAdvisoryTabClickListener(final HospitalAdvisoryActivity activity, final ArrayList list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onClick(final View v) {
        try {
            // The tag holds a 1-based number as a String, so tag "3" removes index 2. A null or
            // non-numeric String tag throws here, which skips both calls.
            activity.removeImage(Integer.parseInt((String) v.getTag()) - 1);
            activity.clearList(items);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
