/*
 * Click handler that marks a plan task finished for the signed-in user, sending the clicked view's
 * tag as the action.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;

class BabyMomPlanSelectListener implements View.OnClickListener {
    final BabyMomPlanActivity activity;

    BabyMomPlanSelectListener(BabyMomPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView and its tag a String, or these casts throw
        // ClassCastException.
        activity.finishText = (TextView) v;
        String action = (String) v.getTag();
        activity.planService.finishMomTask(MyApp_.getInstance().getUserInfo().id, action);
    }
}
