/*
 * Handles payment messages for ReservationProcessInformationActivity on this handler's thread. For
 * what 1, the object is the raw result string, parsed with PayResult. Status 9000 shows a success
 * toast, opens ReservationProcessConfirmActivity_ with the reservation order's orderId and the
 * title, and finishes this activity. Status 8000 or any other status only shows a toast. For what
 * 2, the object is shown in a toast.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltalix.fhrinstruments.pay.PayResult;

class ReservationProcessInformationPayHandler extends Handler {

	final ReservationProcessInformationActivity activity;

	ReservationProcessInformationPayHandler(ReservationProcessInformationActivity activity) {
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
					activity.startActivity(new Intent(activity, ReservationProcessConfirmActivity_.class).
							putExtra("order_id", activity.reservationOrder.orderId)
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
