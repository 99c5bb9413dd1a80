// Stand-in for com.buihha.audiorecorder.e (the obfuscated audio recorder library, not served): headset events.
// a(boolean hasMicrophone) when a wired headset is plugged in, a() when it is unplugged, b() when a Bluetooth headset
// disconnects.
package com.buihha.audiorecorder;

public interface e {
	void a(boolean hasMicrophone);

	void a();

	void b();
}
