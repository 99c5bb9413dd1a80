/*
 * Reacts to headset events for RecordFragmentActivity. A state change passes hasMic to
 * switchFragmentByHeadset. On removal, if a recorder fragment exists and is both recording and
 * monitoring, the activity shows dialog code 48 in either backStackState.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.reciever.HeadSetListener;
import com.daltalix.fhrinstruments.util.Logger;

class RecordHeadSetListener implements HeadSetListener {
	final RecordFragmentActivity activity;

	RecordHeadSetListener(RecordFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHeadSetStateChanged(boolean hasMic) {
		activity.switchFragmentByHeadset(hasMic);
	}

	@Override
	public void onHeadSetOut() {
		Logger.debug("--------headSetOut------");
		// With no recorder fragment, a removal is only logged.
		if (activity.getRecorderFragment() != null) {
			// 1 为蓝牙模式
			if (activity.backStackState == 1) {
				// Logs only when backStackState is 1; the dialog check below is the same in both
				// branches.
				Logger.debug("--------headSetOut--BlUE_MODE---->" + (activity.backStackState == 1));
			}
			if (activity.backStackState == 1) {
				if (activity.getRecorderFragment().isRecording() && activity.getRecorderFragment().isMonitoring()) {
					activity.showDialogForCode(48);
				}
			} else {
				if (activity.getRecorderFragment().isRecording() && activity.getRecorderFragment().isMonitoring()) {
					activity.showDialogForCode(48);
				}

			}
		}
	}
}
