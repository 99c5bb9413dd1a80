/*
 * Runnable that carries a text and, when run, sets it as the shop title through the static
 * setTitleTextOnUiThread helper.
 */
package com.daltalix.fhrinstruments.angle.activity;

class MumShopTextUpdateTask implements Runnable {
	 final MumShopActivity_ activity;
	    final String text;

	 MumShopTextUpdateTask(MumShopActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        MumShopActivity_.setTitleTextOnUiThread(this.activity, this.text);
	    }

}
