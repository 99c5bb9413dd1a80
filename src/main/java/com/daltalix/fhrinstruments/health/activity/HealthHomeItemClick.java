/*
 * Item click listener for the home health list. Row 0 leads to one of two weight screens, and any
 * other row opens blood sugar.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;

    class HealthHomeItemClick implements AdapterView.OnItemClickListener{
        final HealthHomeActivity activity;

         HealthHomeItemClick(HealthHomeActivity activity){
            this.activity = activity;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (position == 0) {
                // When checkHeight passes, the weight setting screen opens with forResult false;
                // otherwise the new weight screen opens with the user's expected_week. Example:
                // position 0 with a failing check goes to the new weight screen, while position 1
                // goes to blood sugar.
                if (MyApp_.getInstance().getUserInfo().checkHeight())
                    activity.startActivity(new Intent(activity, WeightSetActivity_.class)
                            .putExtra("forResult", false));
                else
                    activity.startActivity(new Intent(activity, WeightNewActivity_.class)
                            .putExtra("week", MyApp_.getInstance().getUserInfo().expected_week));
            } else
                activity.startActivity(new Intent(activity, BloodSugarActivity_.class));
        }
    }
