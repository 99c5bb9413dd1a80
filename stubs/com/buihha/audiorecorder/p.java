// Stand-in for com.buihha.audiorecorder.p (the obfuscated audio recorder library, not served): the counter's listener,
// implemented by the app beside j with the same two methods.
package com.buihha.audiorecorder;

public interface p {
	void a();

	void b();
}
