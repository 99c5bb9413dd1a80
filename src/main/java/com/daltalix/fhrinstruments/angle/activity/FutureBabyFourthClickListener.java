/*
 * Click listener that routes a tap to the activity's onBackClick. The clicked view itself is not
 * inspected.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class FutureBabyFourthClickListener implements View.OnClickListener {
	 final FutureBabyActivity_ activity;

	 FutureBabyFourthClickListener(FutureBabyActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void onClick(View view) {
		 this.activity.onBackClick();
	    }

}
