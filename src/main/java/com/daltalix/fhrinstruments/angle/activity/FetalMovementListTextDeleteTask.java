/*
 * Runnable that keeps a text value and, when run, passes it with the activity to the static
 * deleteText helper, so the call can be deferred.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListTextDeleteTask implements Runnable {
	 final FetalMovementListActivity_ activity;
	    final String text;

	    FetalMovementListTextDeleteTask(FetalMovementListActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        FetalMovementListActivity_.deleteText(this.activity, this.text);
	    }

}
