/*
 * Handles the payment-result broadcast for ReservationProcessPayActivity. A resultCode extra of 1
 * opens the confirmation screen with the activity's order id and title and closes the pay screen;
 * any other value shows a toast and logs a failure.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

public class PayBroadCastReceiver extends BroadcastReceiver {
    /**
     * The pay activity registers for this action, so a sender must use exactly this string.
     */
    public static final String ACTION = "com.daltalix.payboradCast";
    final ReservationProcessPayActivity activity;

    public PayBroadCastReceiver(ReservationProcessPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("onReceive");
        // A null intent or a missing extra both read as 0, which takes the failure branch.
        int resultCode = intent != null ? intent.getIntExtra("resultCode", 0) : 0 ;
        if(resultCode == 1){
            activity.startActivity(new Intent(activity, ReservationProcessConfirmActivity_.class)
                    .putExtra("order_id", activity.orderId)
                    .putExtra("title", activity.title));
            activity.finish();
        }else{
            MyApp_.getInstance().showToast("");
            Logger.error("fail");
        }
    }
}
