/*
 * Click listener that asks the activity to pick the right-hand image. The clicked view itself is
 * not inspected.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class FutureBabyFirstClickListener implements View.OnClickListener {
	 final FutureBabyActivity_ activity;

	 FutureBabyFirstClickListener(FutureBabyActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void onClick(View view) {
		 this.activity.pickRightImage();
	    }

}
