package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that carries an index and a string and passes both, in that order, to
 * beginThirdPartyLogin when it runs.
 */
class LoginStringRunnable implements Runnable {
	final LoginActivity_ activity;
	final int index;
	final String text;
	LoginStringRunnable(final LoginActivity_ activity, final int index, final String text) {
		this.activity = activity;
		this.index = index;
		this.text = text;
	}
	@Override
	public void run() {
		activity.beginThirdPartyLogin(index, text);
	}

}
