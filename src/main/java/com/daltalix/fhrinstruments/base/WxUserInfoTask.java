package com.daltalix.fhrinstruments.base;

import android.os.AsyncTask;

/**
 * Runs once the access token is there: the order is then created on the server and handed to
 * WeChat (WxPayActivity.startWxPay).
 */
class WxUserInfoTask extends AsyncTask<Void, Void, String> {
	final WxPayActivity activity;
	final String accessToken;

	WxUserInfoTask(WxPayActivity activity, String accessToken) {
		this.activity = activity;
		this.accessToken = accessToken;
	}

	@Override
	protected String doInBackground(Void... params) {
		return accessToken;
	}

	@Override
	protected void onPostExecute(String token) {
		activity.startWxPay();
	}
}
