// Stand-in for com.audio.recorder.AudioRecorder (audio recorder library, not served): the clear-named twin of
// com.buihha.audiorecorder.k, on the same AudioRecord engine; setVolume sets a gain applied to the buffers handed on.
package com.audio.recorder;

import com.buihha.audiorecorder.f;
import com.buihha.audiorecorder.j;
import com.buihha.audiorecorder.k;
import com.buihha.audiorecorder.n;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

	private final k engine;
	private volatile int volume = 1;

	public AudioRecorder(int sampleRate, String fileName, final RecorderListener listener, f streamListener, int mode) {
		engine = new k(sampleRate, fileName, new n() {
			@Override
			public void a(int rate) {
			}

			@Override
			public void a(short[] buffer) {
				int gain = volume;
				if (gain != 1) {
					for (int i = 0; i < buffer.length; i++) {
						buffer[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, buffer[i] * gain));
					}
				}
				listener.onBufferRead(buffer, gain != 1);
			}

			@Override
			public void a() {
			}
		}, streamListener, mode);
		engine.a(new j() {
			@Override
			public void a() {
			}

			@Override
			public void b() {
				listener.onError("无法打开麦克风");
			}
		});
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public boolean isStarted() {
		return engine.a();
	}

	public boolean isRecording() {
		return engine.b();
	}

	public void start() throws IOException {
		engine.c();
	}

	public void stop() throws IOException {
		engine.d();
	}

	public void setRecording(boolean recording) {
		engine.a(recording);
	}

	public void setFileName(String fileName) {
		engine.a(fileName);
	}

	public File getFile() {
		return engine.e();
	}
}
