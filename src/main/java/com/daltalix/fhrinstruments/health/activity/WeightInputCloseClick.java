/*
 * Close button listener that passes close to DensityUtil.toggleSoftInput for the weight field and
 * then finishes the activity.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

import com.daltalix.fhrinstruments.util.DensityUtil;

    class WeightInputCloseClick implements View.OnClickListener {
         final WeightInputActivity activity;
          WeightInputCloseClick(WeightInputActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            DensityUtil.toggleSoftInput(activity.weightInput, "close");
            activity.finish();
        }
    }
