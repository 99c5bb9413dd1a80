/*
 * Click listener that asks the health home activity to show its popup menu, whichever view was
 * clicked.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

        class HealthHomeMenuClick implements View.OnClickListener{
            final HealthHomeActivity activity;

             HealthHomeMenuClick(HealthHomeActivity activity){
                this.activity = activity;
            }
            @Override
            public void onClick(View v) {
                 activity.showPopupMenu();
            }
        }
