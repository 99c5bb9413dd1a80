/*
 * Click listener whose tap closes the shop screen through the activity's close method. The view is
 * ignored.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class MumShopRefreshClickListener implements View.OnClickListener {
    final MumShopActivity_ activity;

    MumShopRefreshClickListener(MumShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.close();
    }
}
