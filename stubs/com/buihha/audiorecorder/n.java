// Stand-in for com.buihha.audiorecorder.n (the obfuscated audio recorder library, not served): the recorder's data
// listener. a(int) gives the sample rate when capture starts, a(short[]) each buffer read, a() that capture has stopped.
package com.buihha.audiorecorder;

public interface n {
	void a(int sampleRate);

	void a(short[] buffer);

	void a();
}
