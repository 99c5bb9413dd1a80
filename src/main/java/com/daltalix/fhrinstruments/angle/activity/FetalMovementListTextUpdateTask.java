/*
 * Runnable that keeps a text value and, when run, passes it with the activity to the static
 * updateText helper, so the call can be deferred.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListTextUpdateTask implements Runnable {
	 final FetalMovementListActivity_ activity;
	    final String text;

	    FetalMovementListTextUpdateTask(FetalMovementListActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        FetalMovementListActivity_.updateText(this.activity, this.text);
	    }

}
