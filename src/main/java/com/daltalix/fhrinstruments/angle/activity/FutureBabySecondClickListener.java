/*
 * Click listener that starts synthesis through the activity's onSynthesizeClick. The clicked view
 * is not inspected.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class FutureBabySecondClickListener implements View.OnClickListener {
	 final FutureBabyActivity_ activity;

	 FutureBabySecondClickListener(FutureBabyActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void onClick(View view) {
		 this.activity.onSynthesizeClick();
	    }

}
