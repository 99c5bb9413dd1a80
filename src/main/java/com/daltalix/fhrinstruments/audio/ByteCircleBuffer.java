/*
 * Keeps the most recent audio bytes in a 128000-byte ring and hands out a sliding window of it.
 * put() takes fixed-size chunks, checks them for long runs of quiet samples, and writes them at a
 * moving index, carrying any part that runs past the end into the next call. get() advances a read
 * counter that cycles through sixteen slots of HalfOfSamplingRate bytes. From the tenth call it
 * returns an 8-slot window, and from the fourteenth a 12-slot window, telling the listener each
 * time a window is allocated. setBufferLength() must be called before put(), and clearBuffer()
 * restarts the get() sequence.
 */
package com.daltalix.fhrinstruments.audio;

import com.daltalix.fhrinstruments.util.ByteUtils;
import com.daltalix.fhrinstruments.tools.L;

/**
* 升级后的循环队列  byte array 
*/
public class ByteCircleBuffer {
	
	public static interface OnShowDataListener {
		void onShow(int mode);
	}

	/**
	 * Sixteen slots of HalfOfSamplingRate bytes; at the default rate 16 × 8000 = 128000, so the
	 * slot arithmetic in get() ends exactly at the end of the array.
	 */
	private byte[] circleBuffer = new byte[circleBufferLenth];
	public static final int circleBufferLenth = 64 * 2000;
	private int mBufferLength;// 每次放数据时最大存的数据量,每次存放的buffer不会超过这个长度.
	private int mBufferIndex;// 队列当前put的索引

	private int roundBufferReadIndex;// 当前读取位置，在0-15之间循环

	private byte[] caculateBuffer;

	public static final int MODE_FOURMINUTES = 0;
	public static final int MODE_SIXMINUTES = 1;
	private int mMode = 0;// 0 表示4分钟模式，1表示6分钟模式

	private static final int STARTPOSITION = 10;// 作为队列开头记录
	private byte[] overrangeBuffer;
	private int overrangeBufferIndex;
	/**
	 * Slot size in bytes; it is set equal to the sampling rate, so one slot is 8000 bytes at the
	 * default rate.
	 */
	private int HalfOfSamplingRate = 0;
	private int mSamplingRate;
	private OnShowDataListener mOnShowDataListener;

	public ByteCircleBuffer(int SamplingRate, OnShowDataListener onShowDataListener) {
		mSamplingRate = SamplingRate;
		mOnShowDataListener = onShowDataListener;
		HalfOfSamplingRate = mSamplingRate;
	}

	public ByteCircleBuffer(OnShowDataListener onShowDataListener) {
		this(8000, onShowDataListener);
	}

	/**
	 * Sets how many bytes each put() copies and sizes the spill buffer to match; every array
	 * passed to put() must hold at least this many bytes.
	 */
	public void setBufferLength(int bufferLength) {
		mBufferLength = bufferLength;
		overrangeBuffer = new byte[mBufferLength];
	}

	/**
	 * 将录音数据放入缓存空间thread
	 * 
	 * @param voiceByteData
	 */
	public void put(byte[] voiceByteData) {
		checkBeforePut(voiceByteData);
		// Bytes that ran past the end on the previous call go to the start of the ring first, so
		// the new chunk lands right after them.
		if (overrangeBufferIndex != 0) {
			System.arraycopy(overrangeBuffer, 0, circleBuffer, 0, overrangeBufferIndex);
			mBufferIndex += overrangeBufferIndex;
			overrangeBufferIndex = 0;
		}
		int remiander = circleBufferLenth - mBufferIndex;
		if (remiander > mBufferLength) {// buffer 空间足够放下要存进去的数据
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex, mBufferLength);
			mBufferIndex += mBufferLength;
			overrangeBufferIndex = 0;
		} else if (remiander == mBufferLength) {
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex, mBufferLength);
			mBufferIndex = 0;
			overrangeBufferIndex = 0;
		} else {// buffer 空间放不下要存的数据
			// Example: length 1000 with index 127500 leaves 500; those fill the ring to its end,
			// the other 500 wait in overrangeBuffer, and the index restarts at 0.
			System.arraycopy(voiceByteData, 0, circleBuffer, mBufferIndex, remiander);
			overrangeBufferIndex = mBufferLength - remiander;
			System.arraycopy(voiceByteData, remiander, overrangeBuffer, 0, overrangeBufferIndex);
			mBufferIndex = 0;
		}
		if (overrangeBufferIndex > mBufferLength) {
			System.arraycopy(overrangeBuffer, 0, circleBuffer, mBufferIndex, remiander);
			overrangeBufferIndex -= mBufferLength;
		}
	}

	private int noDataCount = 0;
	private int byteCount = 0;
	private boolean isTrueData = true;

	/**
	 * Counts consecutive samples at or below 2000 across calls; the test is signed, so negative
	 * samples count as quiet too. Any louder sample resets both counts and marks the data true.
	 * Once 16000 quiet samples have piled up, counting stops for this call, isTrueData becomes
	 * false and the counts restart.
	 */
	private void checkBeforePut(byte[] buffer) {
		short[] sss = ByteUtils.toShortArray(buffer, buffer.length / 2);
		for (int i = 0; i < sss.length; i++) {
			byteCount++;
			if (sss[i] <= 2000) {
				noDataCount++;
				if (noDataCount == 16000) {
					break;
				}
			} else {
				isTrueData = true;
				byteCount = 0;
				noDataCount = 0;
			}
		}
		if (noDataCount >= 16000 && byteCount == noDataCount) {
			L.d("the voice is too low ...........");
			isTrueData = false;
			byteCount = 0;
			noDataCount = 0;
		}
	}

	public boolean isTrueData() {
		return isTrueData;
	}

	/**
	 * 取数据 thread
	 */
	public byte[] get() {
		// The counter runs 1, 2, … 15, 0, …, and get() returns null until it first reaches 10.
		ciycle2Zero();
		int readStartPosition;
		// At index 14 in four-minute mode the window grows to 12 slots (6 × 2 × 8000 = 96000
		// bytes). clearBuffer() resets the mode to four-minute.
		if (mMode == MODE_FOURMINUTES && roundBufferReadIndex >= 14) {
			mMode = MODE_SIXMINUTES;
			caculateBuffer = new byte[mSamplingRate * 6 * 2];
			mOnShowDataListener.onShow(MODE_SIXMINUTES);
		}
		if (caculateBuffer == null && roundBufferReadIndex >= 10) {
			caculateBuffer = new byte[mSamplingRate * 4 * 2];
			mOnShowDataListener.onShow(MODE_FOURMINUTES);
		}
		if (caculateBuffer == null)
			return caculateBuffer;
		if (mMode == MODE_FOURMINUTES) {
			// Counter 10 gives start 0 (slots 0–7); a counter below 10, e.g. 0, gives 0 - 2 + 8 =
			// 6 (slots 6–13).
			readStartPosition = (roundBufferReadIndex >= STARTPOSITION) ? (roundBufferReadIndex - 10) : roundBufferReadIndex - 2 + 8;// 10:起始位置4分钟时,10是起始点
			if (readStartPosition < 9) {
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition, caculateBuffer, 0, caculateBuffer.length);
			} else {
				// The window crosses the end of the ring: start 9 copies slots 9–15 (7 × 8000
				// bytes), then the remaining slot from index 0.
				int filledData = (16 - readStartPosition) * HalfOfSamplingRate;
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition, caculateBuffer, 0, filledData);
				System.arraycopy(circleBuffer, 0, caculateBuffer, filledData, caculateBuffer.length - filledData);
			}
		} else {
			// Counter 14 gives start 0 (slots 0–11) and counter 15 gives 1; after the wrap,
			// counter 0 gives 2 and counter 3 gives 5, which takes the split path: slots 5–15,
			// then slot 0.
			readStartPosition = (roundBufferReadIndex >= (STARTPOSITION + 4)) ? (roundBufferReadIndex - 14) : roundBufferReadIndex - 2 + 4;// 10:起始位置
			if (readStartPosition < 5) {
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition, caculateBuffer, 0, caculateBuffer.length);
			} else {
				int filledData = (16 - readStartPosition) * HalfOfSamplingRate;
				System.arraycopy(circleBuffer, HalfOfSamplingRate * readStartPosition, caculateBuffer, 0, filledData);
				System.arraycopy(circleBuffer, 0, caculateBuffer, filledData, caculateBuffer.length - filledData);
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
	 * The next ten get() calls then behave like a fresh start, including allocating a new window
	 * array.
	 */
	public void clearBuffer() {
		roundBufferReadIndex = 0;
		caculateBuffer = null;
		mMode = MODE_FOURMINUTES;
	}

	/**
	 * Changes only the start-position formula in get(); the window keeps whatever size get() last
	 * allocated.
	 */
	public void setMode(int Mode) {
		mMode = Mode;

	}

}
