package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

public class PrivatePayActivity$PayBroadCastReceiver extends BroadcastReceiver {

	final PrivatePayActivity activity;
	
	public PrivatePayActivity$PayBroadCastReceiver(PrivatePayActivity a) {
		this.activity = a;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		Logger.error("onReceive");
		int resultCode = arg1 != null ? arg1.getIntExtra("resultCode", 0) : 0;
		if (resultCode == 1) {
			// 支付成功
			if (activity.serviceMode == 100) {
				// 私人医生
				activity.sendBroadcast(new Intent("com.daltalix.fhrinstruments.privatepay").putExtra("success", true).putExtra("type", 3));
				activity.finish();
			} else if (activity.serviceMode == 102) {
				// 远程问诊
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.createConsultRequest();
			}
			MyApp_.getInstance().showToast("支付成功");
		} else {
			MyApp_.getInstance().showToast("支付失败");
			Logger.error("fail");
		}
	}
}
