// Stand-in for com.buihha.audiorecorder.HeadSetUnit (the obfuscated audio recorder library, not served): tells the
// headset state from AudioManager and reports plug changes (ACTION_HEADSET_PLUG) and Bluetooth headset disconnects to e.
// Static a(Context) is "a wired headset is plugged in", a(e) sets the listener, a() registers, b() unregisters.
package com.buihha.audiorecorder;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class HeadSetUnit {

	private final Context context;
	private e listener;
	private boolean registered;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (isInitialStickyBroadcast() || listener == null) {
				return;
			}
			if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
				if (intent.getIntExtra("state", 0) == 1) {
					listener.a(intent.getIntExtra("microphone", 0) == 1);
				} else {
					listener.a();
				}
			} else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
				if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED) {
					listener.b();
				}
			}
		}
	};

	public HeadSetUnit(Context context) {
		this.context = context;
	}

	public static boolean a(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return audioManager != null && audioManager.isWiredHeadsetOn();
	}

	public void a(e listener) {
		this.listener = listener;
	}

	public void a() {
		if (registered) {
			return;
		}
		IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
		context.registerReceiver(receiver, filter);
		registered = true;
	}

	public void b() {
		if (registered) {
			context.unregisterReceiver(receiver);
			registered = false;
		}
	}
}
