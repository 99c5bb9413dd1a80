/*
 * Click listener that sends a tap on its view through the shop activity's normal back-press
 * handling.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class MumShopBackClickListener implements View.OnClickListener {
	final MumShopActivity activity;
   
    MumShopBackClickListener(MumShopActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.onBackPressed();		
	}

}
