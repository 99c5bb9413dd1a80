/*
 * Runnable that calls the activity's static refresh helper, so a refresh can be posted.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FutureBabyRefreshTask implements Runnable {
	 final FutureBabyActivity_ activity;

	 FutureBabyRefreshTask(FutureBabyActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void run() {
	        FutureBabyActivity_.refresh(this.activity);
	    }
	 

}
