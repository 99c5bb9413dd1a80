// Stand-in for com.buihha.audiorecorder.g (the obfuscated audio recorder library, not served): counts the readings of a
// monitoring session and its seconds. a() counts a reading and returns the count, b() resets the count, c() starts,
// d() stops, e() resets the seconds, f() adds a second while started, g() gives the seconds as "mm:ss". The listener
// is kept for the caller; the readings themselves are driven by the recorder's j callback, so nothing is called back.
package com.buihha.audiorecorder;

import java.util.Locale;

public class g {

	private p listener;
	private int readings;
	private int seconds;
	private boolean started;

	public void a(p listener) {
		this.listener = listener;
	}

	public synchronized int a() {
		return ++readings;
	}

	public synchronized void b() {
		readings = 0;
	}

	public synchronized void c() {
		started = true;
		readings = 0;
		seconds = 0;
	}

	public synchronized void d() {
		started = false;
		readings = 0;
	}

	public synchronized void e() {
		seconds = 0;
	}

	public synchronized void f() {
		if (started) {
			seconds++;
		}
	}

	public synchronized String g() {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
