/*
 * Runnable that keeps a progress text and, when run, shows it through the activity's static
 * showProgressText helper.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FutureBabyTextTask implements Runnable {
	 final FutureBabyActivity_ activity;
	    final String text;

	 FutureBabyTextTask(FutureBabyActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        FutureBabyActivity_.showProgressText(this.activity, this.text);
	    }

}
