/*
 * Handles payment messages for ReservationProcessPayActivity on this handler's thread. For what 1,
 * the PayResult status decides the outcome. Status 9000 shows a success toast, opens
 * ReservationProcessConfirmActivity_ with activity.orderId and the title, and then finishes. Other
 * statuses only show a toast. For what 2, the object is shown in a toast.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltalix.fhrinstruments.pay.PayResult;

class ReservationProcessPayHandler extends Handler {

	final ReservationProcessPayActivity activity;

	ReservationProcessPayHandler(ReservationProcessPayActivity activity) {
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
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					activity.startActivity(new Intent(activity, ReservationProcessConfirmActivity_.class).putExtra("order_id", activity.orderId)
							.putExtra("title", activity.title));
					activity.finish();
				} else {
					// “8000”代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else {
						// 其他值为支付失败
						Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			case 2: {
				Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
