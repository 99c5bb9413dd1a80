/*
 * Runnable that calls the activity's static reload helper, so a reload can be posted to run later.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListReloadTask implements Runnable {
	 final FetalMovementListActivity_ activity;

	 FetalMovementListReloadTask(FetalMovementListActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void run() {
	        FetalMovementListActivity_.reload(this.activity);
	    }
	 

}
