package com.daltalix.fhrinstruments.reciever;

/**
 * Told when the Doppler on the headset jack or over Bluetooth comes and goes.
 */
public interface HeadSetListener {

	void onHeadSetStateChanged(boolean hasMic);

	void onHeadSetOut();
}
