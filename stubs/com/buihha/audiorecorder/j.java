// Stand-in for com.buihha.audiorecorder.j (the obfuscated audio recorder library, not served): the recorder's callback.
// a() after each half second of audio read (a reading is due), b() when the microphone cannot be opened or read.
package com.buihha.audiorecorder;

public interface j {
	void a();

	void b();
}
