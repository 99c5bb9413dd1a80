/*
 * Runs the payment SDK's blocking pay call with payInfo on whatever thread runs this task. It then
 * hands the result string to activity.handler as a what 1 message, so the handler processes it on
 * its own thread.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ReservationProcessInformationPayTask implements Runnable {
	final ReservationProcessInformationActivity activity;
	final String payInfo;

	ReservationProcessInformationPayTask(ReservationProcessInformationActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
