/*
 * Runnable that holds a raw list and, when run, passes it with the activity to the static
 * clearList helper.
 */
package com.daltalix.fhrinstruments.angle.activity;

import java.util.ArrayList;

class FutureBabyListTask implements Runnable {
	 final FutureBabyActivity_ activity;
	    final ArrayList list;

	 FutureBabyListTask(FutureBabyActivity_ activity, ArrayList list) {
	   
	        this.activity = activity;
	        this.list = list;
	    }

	    public void run() {
	        FutureBabyActivity_.clearList(this.activity, this.list);
	    }

}
