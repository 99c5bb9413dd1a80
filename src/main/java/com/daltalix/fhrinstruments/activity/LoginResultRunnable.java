package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Runnable that later delivers a Result and an index to handleThirdLoginResult. The constructor
 * takes the result before the index, the reverse of the field order.
 */
class LoginResultRunnable implements Runnable {
	final LoginActivity_ activity;
	final int index;
	final Result result;
	LoginResultRunnable(final LoginActivity_ activity, final Result result, final int index) {
		this.activity = activity;
		this.result = result;
		this.index = index;
	}
	@Override
	public void run() {
		activity.handleThirdLoginResult(result, index);
	}

}
