/*
 * Receives the result broadcast of a service order and marks the matching services in the doctor's
 * service adapter as bought. It also stores the order id when the broadcast carries one.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DoctorOrderReceiver extends BroadcastReceiver {
	final DoctorDetailActivity activity;
	
	DoctorOrderReceiver(DoctorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without a "success" extra counts as a failure and changes nothing.
		boolean success = intent.getBooleanExtra("success", false);
		if (success) {
			if (activity.serviceAdapter != null && activity.serviceAdapter.getServices() != null) {
				for (int i = 0; i < activity.serviceAdapter.getServices().size(); i++) {
					// A missing "type" extra yields -1, which matches no service. Every service
					// whose type matches is updated, not just the first one.
					if (activity.serviceAdapter.getService(i).type == intent
							.getIntExtra("type", -1)) {
						activity.serviceAdapter.getService(i).hasBuy = true;
						// A missing orderId keeps any order id that was stored earlier.
						if (intent.getStringExtra("orderId") != null) {
							activity.serviceAdapter.getService(i).orderId = intent
									.getStringExtra("orderId");
						}
					}
				}
			}
		}
	}

}
