/*
 * Popup menu click that opens the intake plan web page, using the URL from the loaded diet info.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.text.TextUtils;
import android.view.View;

        class HealthHomeIntakePlanClick implements View.OnClickListener {
            final HealthHomeActivity activity;
            HealthHomeIntakePlanClick(HealthHomeActivity health){
                this.activity=health;
            }
            @Override
            public void onClick(View v) {
                    // A null or empty URL does nothing, and the popup stays open.
                    if (!TextUtils.isEmpty(activity.dietInfo.intake_plan_url)) {
                        activity.openWebUrl(activity.dietInfo.intake_plan_url);
                        activity.popupWindow.dismiss();
                    }
            }

        }
