/*
 * Dismisses the klaxon's current alarm by id through the application context, then stops the
 * klaxon service.
 */
package com.daltalix.fhrinstruments.alarm;

class KlaxonStopRunnable implements Runnable {
	
	final AlarmKlaxon klaxon;
	
	KlaxonStopRunnable(AlarmKlaxon klaxon) {
		this.klaxon = klaxon;
	}
	
	@Override
	public void run() {
		AlarmScheduler2.dismissAlarm(klaxon.getApplicationContext(), klaxon.alarm.id);
		klaxon.stopSelf();
	}
}
