/*
 * Runnable that carries a text and, when run, shows it as a toast through the static
 * showToastOnUiThread helper.
 */
package com.daltalix.fhrinstruments.angle.activity;

class MumShopTextTask implements Runnable {
	 final MumShopActivity_ activity;
	    final String text;

	 MumShopTextTask(MumShopActivity_ activity, String text) {
	   
	        this.activity = activity;
	        this.text = text;
	    }

	    public void run() {
	        MumShopActivity_.showToastOnUiThread(this.activity, this.text);
	    }

}
