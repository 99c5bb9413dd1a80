package com.daltalix.fhrinstruments.alarm;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class KlaxonPhoneStateListener extends PhoneStateListener {

	final AlarmKlaxon klaxon;
	
	KlaxonPhoneStateListener(AlarmKlaxon klaxon){
		this.klaxon = klaxon;
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Stops only on a non-idle state different from the one at start, so an ongoing call does
		// not kill the alarm.
		if (state != TelephonyManager.CALL_STATE_IDLE&& state != klaxon.initialCallState) {
			// Kill the alarm such that the next one can take its place
			AlarmKlaxon.killAlarm(klaxon, klaxon.alarm);

			// Stop the service
			klaxon.stopSelf();
		}
	}

}
