/*
 * Keeps the same ring-and-window scheme as the byte version, but over 16-bit samples: 64000 shorts
 * split into sixteen slots of half the sampling rate. put() logs the first 1000 samples, tracks
 * runs of quiet samples, and copies fixed-length chunks in, carrying any spill past the end into
 * the next call. get() steps a counter through 0–15 and returns null until the tenth call. It then
 * returns an 8-slot copy, and from the fourteenth call a 12-slot copy, notifying the listener at
 * each allocation. Unlike the byte version, clearBuffer() is package-private and leaves mMode
 * unchanged.
 */
package com.daltalix.fhrinstruments.audio;

import com.daltalix.fhrinstruments.tools.L;

/**
* 升级后的循环队列
*/
public class CircleBuffer {
	
	public static interface OnShowDataListener {
		void onShow(int mode);
	}

	/**
	 * 16 × HalfOfSamplingRate = 16 × 4000 = 64000 at the default rate.
	 */
	private short[] circleBuffer = new short[circleBufferLenth];
	public static final int circleBufferLenth = 64 * 1000;
	private int mBufferLength;// 每次放数据时最大存的数据量,每次存放的buffer不会超过这个长度.
	private int mBufferIndex;// 队列当前put的索引

	private int roundBufferReadIndex;// 当前读取位置，在0-15之间循环

	private short[] caculateBuffer;

	public static final int MODE_FOURMINUTES = 0;
	public static final int MODE_SIXMINUTES = 1;
	private int mMode = 0;// 0 表示4分钟模式，1表示6分钟模式

	private static final int STARTPOSITION = 10;// 作为队列开头记录
	private short[] overrangeBuffer;
	private int overrangeBufferIndex;
	private int HalfOfSamplingRate = 0;
	private int mSamplingRate;
	private OnShowDataListener mOnShowDataListener;

	public CircleBuffer(int SamplingRate, OnShowDataListener onShowDataListener) {
		mSamplingRate = SamplingRate;
		mOnShowDataListener = onShowDataListener;
		// Slot size in samples, 4000 at the default rate of 8000.
		HalfOfSamplingRate = mSamplingRate / 2;
	}

	public CircleBuffer(OnShowDataListener onShowDataListener) {
		this(8000, onShowDataListener);
	}

	/**
	 * Sets the number of samples copied per put() and sizes the spill buffer to match; the
	 * recorder passes its read-buffer length here.
	 */
	public void setBufferLength(int bufferLength) {
		mBufferLength = bufferLength;
		overrangeBuffer = new short[mBufferLength];
	}

	/**
	 * 将录音数据放入缓存空间thread
	 *
	 * @param voiceByteData
	 */
	public void put(short[] voiceByteData) {
		checkBeforePut(voiceByteData);
		// Samples that ran past the end last time are written at index 0 first, and the new chunk
		// follows them.
		if (overrangeBufferIndex != 0) {
			System.arraycopy(overrangeBuffer, 0, circleBuffer, 0,
					overrangeBufferIndex);
			mBufferIndex += overrangeBufferIndex;
			overrangeBufferIndex = 0;
		}
		int remiander = circleBufferLenth - mBufferIndex;
		if (remiander > mBufferLength) {// buffer 空间足够放下要存进去的数据
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex,
					mBufferLength);
			mBufferIndex += mBufferLength;
			overrangeBufferIndex = 0;
		} else if (remiander == mBufferLength) {
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex,
					mBufferLength);
			mBufferIndex = 0;
			overrangeBufferIndex = 0;
		} else {// buffer 空间放不下要存的数据
			// Example: length 1000 with index 63500 copies 500 samples to the end, keeps 500 in
			// overrangeBuffer and restarts at 0.
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex,
					remiander);
			overrangeBufferIndex = mBufferLength - remiander;
			System.arraycopy(voiceByteData, remiander, overrangeBuffer, 0,
					overrangeBufferIndex);
			mBufferIndex = 0;
		}
		if (overrangeBufferIndex > mBufferLength) {
			System.arraycopy(overrangeBuffer, 0, circleBuffer, mBufferIndex,
					remiander);
			overrangeBufferIndex -= mBufferLength;
		}
	}

	private int noDataCount = 0;
	private int byteCount = 0;
	/**
	 * Starts false here, so isTrueData() reports false until a sample above 2000 arrives.
	 */
	private boolean isTrueData;

	private void checkBeforePut(short[] sss) {
		// Reads indices 0 to 999, so each chunk must hold at least 1000 samples; the builder is
		// emptied each round and logs five samples per line.
		StringBuilder sBuilder = new StringBuilder();
		for (int i = 0; i < 1000; i+=5) {
			sBuilder.delete(0, sBuilder.length());
			sBuilder.append(""+sss[i]+"_"+sss[i+1]+"_"+sss[i+2]+"_"+sss[i+3]+"_"+sss[i+4]);
			L.d(""+sBuilder.toString()	);
		}
		// A signed test counts quiet samples (≤ 2000, negatives included) across calls. A louder
		// sample resets the counts, and 16000 in a row set isTrueData false.
		for(int i=0;i<sss.length;i++) {
			byteCount++;
			if (sss[i] <= 2000) {
				noDataCount++;
				if (noDataCount == 16000) {
					break;
				}
			} else {
				isTrueData = true;
				noDataCount = 0;
				byteCount = 0;
			}
		}
		if (noDataCount >= 16000 && byteCount == noDataCount) {
			isTrueData = false;
			noDataCount = 0;
			byteCount = 0;
		}
	}

	public boolean isTrueData() {
		return isTrueData;
	}

	/**
	 * 取数据 thread
	 */
	public short[] get() {
		// The counter runs 1 … 15, 0; calls before it reaches 10 return null.
		ciycle2Zero();
		int readStartPosition;
		if (mMode == MODE_FOURMINUTES && roundBufferReadIndex >= 14) {
			mMode = MODE_SIXMINUTES;
			caculateBuffer = new short[mSamplingRate * 6];
			mOnShowDataListener.onShow(MODE_SIXMINUTES);
		}
		if (caculateBuffer == null && roundBufferReadIndex >= 10) {
			caculateBuffer = new short[mSamplingRate * 4];
			mOnShowDataListener.onShow(MODE_FOURMINUTES);
		}
		if (caculateBuffer == null)
			return caculateBuffer;
		if (mMode == MODE_FOURMINUTES) {
			// Counter 10 gives start 0, i.e. slots 0–7 = 32000 samples = 4 × 8000; counter 13
			// gives 3.
			readStartPosition = (roundBufferReadIndex >= STARTPOSITION) ? (roundBufferReadIndex - 10)
					: roundBufferReadIndex - 2 + 8;// 10:起始位置
													// 4分钟时,10是起始点
			if (readStartPosition < 9) {
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition,
						caculateBuffer,
						0, mSamplingRate * 4);
			} else {
				// Start 9 takes (16 - 9) × 4000 = 28000 samples from slots 9–15 and the remaining
				// 4000 from slot 0.
				int filledData = (16 - readStartPosition) * HalfOfSamplingRate;
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition,
						caculateBuffer,
						0, filledData);
				System.arraycopy(circleBuffer, 0, caculateBuffer, filledData,
						mSamplingRate * 4 - filledData);
			}
		} else {
			// Counter 14 gives 0 (slots 0–11, 48000 samples); after the wrap, counter 0 gives 2
			// and counter 3 gives 5, which splits across the end.
			readStartPosition = (roundBufferReadIndex >= (STARTPOSITION + 4)) ? (roundBufferReadIndex - 14)
					: roundBufferReadIndex - 2 + 4;// 10:起始位置
			if (readStartPosition < 5) {
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition,
						caculateBuffer,
						0, mSamplingRate * 6);
			} else {
				int filledData = (16 - readStartPosition) * HalfOfSamplingRate;
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition,
						caculateBuffer,
						0, filledData);
				System.arraycopy(circleBuffer, 0, caculateBuffer, filledData,
						mSamplingRate * 6 - filledData);
			}
		}
		return caculateBuffer;
	}

	private void ciycle2Zero() {
		roundBufferReadIndex += 1;
		if (roundBufferReadIndex > 15) {
			roundBufferReadIndex = 0;
		}
	}

	/**
	 * Restarts the get() counter and drops the window, so get() returns null again until the
	 * counter reaches 10.
	 */
	void clearBuffer() {
		roundBufferReadIndex = 0;
		caculateBuffer = null;
	}

}
