package com.daltalix.fhrinstruments.audio;

import android.media.AudioFormat;

/**
 * The recorder's sample format: the AudioFormat encoding and the bytes one mono frame takes.
 */
public enum PCMFormat {
	PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

	private final int bytesPerFrame;
	private final int audioFormat;

	PCMFormat(int bytesPerFrame, int audioFormat) {
		this.bytesPerFrame = bytesPerFrame;
		this.audioFormat = audioFormat;
	}

	public int getBytesPerFrame() {
		return bytesPerFrame;
	}

	public int getAudioFormat() {
		return audioFormat;
	}
}
