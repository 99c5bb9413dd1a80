/*
 * Runnable that calls the activity's static showUploadError helper, so the error display can be
 * posted to run later.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListSyncTask implements Runnable {
	 final FetalMovementListActivity_ activity;

	 FetalMovementListSyncTask(FetalMovementListActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void run() {
	        FetalMovementListActivity_.showUploadError(this.activity);
	    }
	 

}
