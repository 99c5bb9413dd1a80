/*
 * Acts on payment messages for PrivatePayActivity on the thread that owns this handler. A what 1
 * message carries the raw result string that PrivatePayTask posts, and its PayResult status picks
 * the outcome. A what 2 message only shows its object in a toast, and other codes are ignored.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.pay.PayResult;

class PrivatePayHandler extends Handler {

	final PrivatePayActivity activity;

	PrivatePayHandler(PrivatePayActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// “9000”代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					MyApp_.getInstance().showToast("支付成功");
					// On success, serviceMode picks the next step: 100 broadcasts privatepay with
					// success true and type 3 and then finishes. 102 sets RESULT_OK and then
					// finishes. Any other mode calls createConsultRequest and stays open.
					if (activity.serviceMode == 100) {
						activity.sendBroadcast(new Intent("com.daltalix.fhrinstruments.privatepay").putExtra("success", true).putExtra("type", 3));
						activity.finish();
					} else if (activity.serviceMode == 102) {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else {
						activity.createConsultRequest();
					}
				} else {
					// “8000”代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						MyApp_.getInstance().showToast("支付结果确认中");
					} else {
						// 其他值为支付失败
						MyApp_.getInstance().showToast("支付失败");
					}
				}
				break;
			}
			case 2: {
				MyApp_.getInstance().showToast("检查结果为：" + msg.obj);
				break;
			}
			default:
				break;
		}
	}
}
