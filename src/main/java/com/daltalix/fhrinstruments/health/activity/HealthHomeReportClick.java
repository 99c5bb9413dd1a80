/*
 * Popup menu click that opens the diet report web page and then closes the popup window.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.text.TextUtils;
import android.view.View;

    class HealthHomeReportClick implements View.OnClickListener {
         final HealthHomeActivity activity;
         HealthHomeReportClick(HealthHomeActivity activity){
             super();
            this.activity = activity;

        }
        @Override
        public void onClick(View v) {
            // A null or empty report_url does nothing, and the popup window stays open.
            if (!TextUtils.isEmpty(activity.dietInfo.report_url)) {
                activity.openWebUrl(activity.dietInfo.report_url);
                activity.popupWindow.dismiss();
            }
        }
    }
