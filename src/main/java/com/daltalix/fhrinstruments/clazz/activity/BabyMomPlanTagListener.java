/*
 * Deletes a diary entry. The view tag holds "tag;index": the index is stored on the activity as
 * diaryIndex, and the tag is sent with the delete request.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

class BabyMomPlanTagListener implements View.OnClickListener {
    final BabyMomPlanActivity activity;

    BabyMomPlanTagListener(BabyMomPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tags = (String) v.getTag();
        Logger.debug(tags);
        String tag = tags.split(";")[0];
        String indexString = tags.split(";")[1];

        try {
            // A non-numeric index is caught and logged, and then no delete request is sent.
            activity.diaryIndex = Integer.parseInt(indexString);
            activity.planService.deleteDiary(MyApp_.getInstance().getUserInfo().id, tag);
        } catch (Exception e) {
            Logger.error("报错", e);
        }
    }
}
