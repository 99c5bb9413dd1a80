/*
 * Click listener that asks the activity to pick the left-hand image. The clicked view itself is
 * not inspected.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class FutureBabyThirdClickListener implements View.OnClickListener {
	 final FutureBabyActivity_ activity;

	 FutureBabyThirdClickListener(FutureBabyActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void onClick(View view) {
		 this.activity.pickLeftImage();
	    }

}
