/*
 * Runs a Looper thread that takes queued PCM sample arrays, feeds each into the shared
 * CircleBuffer and, while isStart is set, appends it to a raw file as little-endian bytes. The
 * recording thread queues arrays with addTask(). AudioRecord position callbacks, delivered through
 * this thread's handler, each move one array. A PROCESS_STOP message drains the rest, closes the
 * file, converts it to WAV if a name is given, and quits the loop.
 */
package com.daltalix.fhrinstruments.audio;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.daltalix.fhrinstruments.tools.L;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DataWriteFileThread extends Thread implements
AudioRecord.OnRecordPositionUpdateListener{
	
	public static final int PROCESS_STOP = 1;
	/**
	 * Released once run() has built mHandler, so getHandler() never returns before the handler
	 * exists.
	 */
	private CountDownLatch mHandlerInitLatch = new CountDownLatch(1);
	private FileOutputStream mFileOutputStream;
	private ByteBuffer mBtyeBuffer;
	private List<short[]> mTasks = Collections
			.synchronizedList(new ArrayList<short[]>());
	private String fileName;
	private int sampleRate;
	private int bufferSize;
	private StopHandler mHandler;
	private CircleBuffer circleBuffer;
	private boolean isStart;
	public DataWriteFileThread(String fileName,CircleBuffer circleBuffer,int bufferSize,int sampleRate)
			throws FileNotFoundException {
		// Two bytes per sample, so it holds exactly one array of bufferSize samples.
		mBtyeBuffer = ByteBuffer.allocate(bufferSize * 2);
		mBtyeBuffer.order(ByteOrder.LITTLE_ENDIAN);// 小类型先存
		mFileOutputStream = new FileOutputStream(fileName);
		this.sampleRate = sampleRate;
		this.bufferSize = bufferSize;
		this.fileName = fileName;
		this.circleBuffer = circleBuffer;
		L.d("the Constructor DataWriteFileThread is params buffersize is ----------------- >   "
				+ bufferSize);
	}
	
	public void setIsStart(boolean isStart){
		this.isStart = isStart;
	}
	
	public boolean isStart(){
		return isStart;
	}

	@Override
	public void run() {
		L.d("线程开始工作");
		Looper.prepare();
		mHandler = new StopHandler(this);
		mHandlerInitLatch.countDown();
		// Blocks here, dispatching messages, until the stop handler quits the looper.
		Looper.loop();
	}
	
	public Handler getHandler() {
		try {
			L.d("线程等待中");
			mHandlerInitLatch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return mHandler;
	}

	static class StopHandler extends Handler {
		WeakReference<DataWriteFileThread> encodeThread;

		public StopHandler(DataWriteFileThread encodeThread) {
			this.encodeThread = new WeakReference<DataWriteFileThread>(encodeThread);
		}

		@Override
		public void handleMessage(Message msg) {
			L.d("handler 收到消息。结束运行");
			if (msg.what == PROCESS_STOP) {
				DataWriteFileThread encoder = this.encodeThread.get();
				// Calls processData() until it reports an empty queue, so every queued array is
				// handled before the file closes.
				while (encoder.processData() > 0) {
					;
				}
				// Drops pending callbacks and messages so nothing reaches processData() after the
				// stream is closed.
				this.removeCallbacksAndMessages(null);
				encoder.flushAndRelease((String) msg.obj);
				getLooper().quit();
			}
			super.handleMessage(msg);
		}
	}

	@Override
	public void onMarkerReached(AudioRecord recorder) {
	}

	@Override
	public void onPeriodicNotification(AudioRecord recorder) {
		// Runs on this thread's looper; each notification moves at most one queued array.
		processData();

	}

	private int processData() {
		if (mTasks.size() > 0) {
			short[] mPCMBuffer = mTasks.remove(0);
			if (mPCMBuffer != null) {
				circleBuffer.put(mPCMBuffer);
				if(isStart){
					((Buffer) mBtyeBuffer).clear();
					// The short view shares storage and byte order with mBtyeBuffer but leaves its
					// position at 0, so the write below sends the whole capacity, bufferSize × 2
					// bytes.
					mBtyeBuffer.asShortBuffer().put(mPCMBuffer);
					try {
						mFileOutputStream.getChannel().write(mBtyeBuffer);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return 1;
		}
		return 0;
	}

	private void flushAndRelease(String outPutWavFileName) {
		if (mFileOutputStream != null){
			try {
				mFileOutputStream.getChannel().close();
				mFileOutputStream.close();
				mBtyeBuffer = null;
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				try {
					mFileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// A null name, which the recorder sends when not saving, skips WAV conversion and leaves
		// only the raw file.
		if(outPutWavFileName != null) {
			WavConverter.convertPcmToWav(sampleRate, bufferSize, fileName, outPutWavFileName);
		}
	}
	
	/**
	 * Stores the array itself, not a copy; it is called from the recording thread, hence the
	 * synchronized list.
	 */
	public void addTask(short[] mPCMBuffer){
		mTasks.add(mPCMBuffer);
	}
	

}
