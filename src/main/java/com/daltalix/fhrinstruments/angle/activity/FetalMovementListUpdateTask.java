/*
 * Runnable that calls the activity's static updateServiceStatus helper, so a status refresh can be
 * posted to run later.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListUpdateTask implements Runnable {
	 final FetalMovementListActivity_ activity;

	 FetalMovementListUpdateTask(FetalMovementListActivity_ activity) {
	   
	        this.activity = activity;
	    }

	 public void run() {
	        FetalMovementListActivity_.updateServiceStatus(this.activity);
	    }
	 

}
