/*
 * The listener is fixed at construction, and each broadcast maps to one listener call or none.
 * Actions other than the five matched here are ignored.
 */
package com.daltalix.fhrinstruments.reciever;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Turns headset plug, audio-noisy and Bluetooth link broadcasts into HeadSetListener calls.
 */
public class HeadSetBroadCaseReciever extends BroadcastReceiver {

	private final HeadSetListener listener;

	public HeadSetBroadCaseReciever(HeadSetListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
			// A state of 1 means plugged, and a microphone value of 1 means the plug has a mic.
			// Missing extras default to 0, so they read as unplugged.
			if (intent.getIntExtra("state", 0) == 1) {
				listener.onHeadSetStateChanged(intent.getIntExtra("microphone", 0) == 1);
			} else {
				listener.onHeadSetOut();
			}
		} else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			// A Bluetooth link is reported as having a mic.
			listener.onHeadSetStateChanged(true);
		} else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)
				|| BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)
				|| BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			listener.onHeadSetOut();
		}
	}
}
