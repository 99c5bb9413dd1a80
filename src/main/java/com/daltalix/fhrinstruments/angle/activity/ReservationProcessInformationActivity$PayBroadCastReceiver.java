package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

public class ReservationProcessInformationActivity$PayBroadCastReceiver extends BroadcastReceiver {
	
	final ReservationProcessInformationActivity activity;
	
	public ReservationProcessInformationActivity$PayBroadCastReceiver(ReservationProcessInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.error("onReceive");
		int resultCode = 0;
		if (intent != null) {
			resultCode = (int) intent.getIntExtra("resultCode", 0);
		}
		if(resultCode==1){
			activity.startActivity(new Intent(activity, ReservationProcessConfirmActivity_.class).putExtra("order_id", activity.reservationOrder.orderId).putExtra("title", activity.title));
			activity.finish();
			MyApp_.getInstance().showToast("支付成功");
		}else{
			MyApp_.getInstance().showToast("支付失败");
			Logger.error("fail");
		}		
    }
	
}
