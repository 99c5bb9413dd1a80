/*
 * Relays each audio focus change to klaxon.ph as message 2 with the change in arg1, the form
 * KlaxonHandler's case 2 reads.
 */
package com.daltalix.fhrinstruments.alarm;

import android.media.AudioManager;

class KlaxonAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	
	final AlarmKlaxon klaxon;
	
	KlaxonAudioFocusListener(AlarmKlaxon klaxon) {
		this.klaxon = klaxon;
	}
	
	@Override
	public void onAudioFocusChange(int focusChange) {
		klaxon.ph.obtainMessage(2, focusChange, 0)
				.sendToTarget();
	}
}
