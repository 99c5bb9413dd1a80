package com.daltalix.fhrinstruments.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

public class HospitalQueryPayActivity$PayBroadCastReceiver extends BroadcastReceiver {

	final HospitalQueryPayActivity activity;

	public HospitalQueryPayActivity$PayBroadCastReceiver(HospitalQueryPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		Logger.error("onReceive");
		int resultCode = 0;// 1:支付成功 0:支付失败
		if (data != null) {
			resultCode = data.getIntExtra("resultCode", 0);
		}
		if (resultCode == 1) {
			MyApp_.getInstance().showToast("支付成功");
			activity.submitConsultRequest();
		} else {
			MyApp_.getInstance().showToast("支付失败");
			activity.finish();
		}
	}
}
