/*
 * Handles a tap on an advisory tab view by reading the view's String tag as a one-based number,
 * asking the activity to remove the image at the matching zero-based index, then clearing the
 * stored list through the activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

class AdvisoryTabClickListener implements OnClickListener {
    final ArrayList list;
    final AdvisoryActivity activity;

    AdvisoryTabClickListener(AdvisoryActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // 转化成position
        try {
            // A tag of "3" becomes index 2. If parsing fails, the exception is thrown before
            // either call, so neither removeImage nor clearList runs.
            activity.removeImage(Integer.parseInt((String) v.getTag()) - 1);
            activity.clearList(list);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

}
