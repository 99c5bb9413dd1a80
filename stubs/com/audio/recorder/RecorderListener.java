// Stand-in for com.audio.recorder.RecorderListener (audio recorder library, not served): each buffer read, and errors.
package com.audio.recorder;

public interface RecorderListener {
	void onBufferRead(short[] data, boolean withGain);

	void onError(String msg);
}
