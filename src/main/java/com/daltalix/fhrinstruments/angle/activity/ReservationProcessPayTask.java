/*
 * Calls the payment SDK with payInfo and waits for its result string. It then posts that string as
 * a what 1 message to activity.handler, where the outcome is handled.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ReservationProcessPayTask implements Runnable {
	final ReservationProcessPayActivity activity;
	final String payInfo;

	ReservationProcessPayTask(ReservationProcessPayActivity activity, String payInfo) {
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
