package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that calls startThirdPartyLogin on the bound LoginActivity_ when it runs.
 */
class LoginRunnable implements Runnable {
	final LoginActivity_ activity;
	LoginRunnable(final LoginActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.startThirdPartyLogin();
	}

}
