/*
 * Calls the payment SDK with payInfo and waits for the result string. It then posts that string as
 * a what 1 message to activity.handler, so the result is handled on that handler's thread.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PrivatePayTask implements Runnable {
	final PrivatePayActivity activity;
	final String payInfo;

	PrivatePayTask(PrivatePayActivity activity, String payInfo) {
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
