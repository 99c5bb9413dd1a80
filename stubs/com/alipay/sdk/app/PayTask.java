// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, a payment service that can't be had here): no payment can be
// made, so pay() answers unpaid, with the result string of a payment the user did not complete (status 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public static final String RESULT_NOT_PAID = "resultStatus={6001};memo={支付未完成};result={}";

	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		return RESULT_NOT_PAID;
	}
}
