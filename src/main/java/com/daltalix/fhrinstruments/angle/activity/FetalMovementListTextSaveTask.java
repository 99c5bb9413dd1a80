/*
 * Runnable that keeps a text value and, when run, passes it with the activity to the static
 * saveText helper for deferred execution.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListTextSaveTask implements Runnable {
	 final FetalMovementListActivity_ activity;
	    final String text;

	    FetalMovementListTextSaveTask(FetalMovementListActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        FetalMovementListActivity_.saveText(this.activity, this.text);
	    }

}
