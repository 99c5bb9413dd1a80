/*
 * Captures mono 16-bit microphone audio at 8000 Hz and hands it to a DataWriteFileThread, which
 * feeds the shared CircleBuffer and, optionally, a raw file. start() builds file names, sizes and
 * creates the AudioRecord, and starts the writer thread. It then runs a high-priority loop that
 * reads into one sample array and queues it. stop() ends that loop; the loop then releases the
 * recorder and sends PROCESS_STOP, carrying the WAV name only when saving was requested.
 * setIsStart() and isStart() reach the writer thread, so start() must have succeeded first.
 */
package com.daltalix.fhrinstruments.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Message;
import android.os.Process;

import com.daltalix.fhrinstruments.tools.L;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 录音类
 */
public class FHRAudioRecorder {

	private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;// 音频源
	public static final int SAMPLING_RATE = 8000;// 采样率
	public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;// 单声道
	public static final PCMFormat DEFAULT_AUDIO_FORMAT = PCMFormat.PCM_16BIT;// 量化位数

	/**
	 * 8000 / 50 = 160 frames; used both to round the buffer size and as the position-notification
	 * period.
	 */
	private static final int FRAME_COUNT = SAMPLING_RATE / 50;// 20ms，一帧的大小，设置为160
	private short[] mPCMBuffer;// 用来存放读取的音频数据（pcm格式）
	private int mBufferSize;
	private volatile boolean mIsRecording;
	private AudioRecord mAudioRecord;// 用来读取录音数据
	private DataWriteFileThread  mWriteFileThread;

	private String audioRecoderFileName;// 存储录音的路径
	private String newAudioRecoderFileName;
	private CircleBuffer circleBuffer;
	
	private boolean saveFile;//是否存储文件


	public FHRAudioRecorder() {

	}

	public FHRAudioRecorder(CircleBuffer circleBuffer) {
		this.circleBuffer = circleBuffer;
	}

	public void start() {
		initAudioRecoderFileName();
		initAudioRecoder();
		initWriteFileThread();
		// The writer is null only after a FileNotFoundException; the recorder is then released and
		// recording never starts.
		if (mWriteFileThread == null) {
			mAudioRecord.release();
			mAudioRecord = null;
			return;
		}
		mIsRecording = true;
		mAudioRecord.startRecording();
		new Thread() {

			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
				while (mIsRecording) {
					int readSize = mAudioRecord
							.read(mPCMBuffer, 0, mBufferSize);
					// AudioRecord.read returns negative error codes, which are skipped; the loop
					// keeps reading until stop().
					if (readSize > 0) {
						// 将读到的数据放入队列
						mWriteFileThread.addTask(mPCMBuffer);
					}
				}
				L.d("录音停止------------->  ");
				mAudioRecord.stop();
				mAudioRecord.release();
				mAudioRecord = null;
				// getHandler() waits for the writer's looper; the writer handles this message on
				// its own thread.
				Message msg = Message.obtain(mWriteFileThread.getHandler(), DataWriteFileThread.PROCESS_STOP);
				if(saveFile){
					msg.obj = newAudioRecoderFileName;
				}
				msg.sendToTarget();
			}


		}.start();
	}

	public void stop(boolean isSaveFile) {
		// saveFile is written before the volatile flag, so the reading thread that sees
		// mIsRecording false also sees this value.
		this.saveFile = isSaveFile;
		mIsRecording = false;
	}

	public boolean isRecorder() {
		// True only while the read loop runs and the writer is also saving to file.
		return mIsRecording&&isStart();
	}

	public int getBufferLength() {
		return mBufferSize;
	}
	
	
	public void setWavFileName(String wavFileName){
		this.newAudioRecoderFileName = wavFileName;
	}
	
	public String getWavFileName(){
		return newAudioRecoderFileName;
	}
	
	public void setIsStart(boolean isStart){
		 mWriteFileThread.setIsStart(isStart);
	}
	
	public boolean isStart(){
		return mWriteFileThread.isStart();
	}

	private void initAudioRecoder() {
		// 获得buffer缓冲区大小
		mBufferSize = AudioRecord.getMinBufferSize(SAMPLING_RATE, CHANNEL_CONFIG,
				DEFAULT_AUDIO_FORMAT.getAudioFormat());

		// 缓冲区帧数向上取整为FRAME_COUNT的整数倍
		int bytesPerFrame = DEFAULT_AUDIO_FORMAT.getBytesPerFrame();
		// getMinBufferSize gives bytes; the frame count is rounded up to a multiple of 160.
		// Example: 1000 bytes at 2 bytes per frame gives 500 frames, which rounds up to 640, so
		// 1280 bytes.
		int frameSize = mBufferSize / bytesPerFrame;
		if (frameSize % FRAME_COUNT != 0) {
			frameSize += (FRAME_COUNT - frameSize % FRAME_COUNT);
			mBufferSize = frameSize * bytesPerFrame;
		}

		mAudioRecord = new AudioRecord(DEFAULT_AUDIO_SOURCE, SAMPLING_RATE,
				CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT.getAudioFormat(),
				mBufferSize);
		// Sized in samples equal to the byte count, and the same length is given to CircleBuffer,
		// so each put() copies mBufferSize samples.
		mPCMBuffer = new short[mBufferSize];
		circleBuffer.setBufferLength(mBufferSize);
	}

	private void initWriteFileThread() {
		try {
			mWriteFileThread = new DataWriteFileThread(audioRecoderFileName, circleBuffer, mBufferSize, SAMPLING_RATE);
			// The thread must be started before getHandler(), which blocks until its looper
			// exists; position callbacks then run on the writer thread.
			mWriteFileThread.start();
			mAudioRecord.setRecordPositionUpdateListener(mWriteFileThread,
					mWriteFileThread.getHandler());
			mAudioRecord.setPositionNotificationPeriod(FRAME_COUNT);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			mWriteFileThread = null;
		}
	}
	

	private void initAudioRecoderFileName() {
		String filePath = Environment.getExternalStorageDirectory()
				+ File.separator + "jumper" + File.separator;
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Raw PCM goes to the .raw file; the .wav name is the default conversion target, which
		// setWavFileName() can replace.
		audioRecoderFileName = filePath + System.currentTimeMillis() + ".raw";
		newAudioRecoderFileName = filePath + System.currentTimeMillis() + ".wav";
	}

	public void deleteRecorderFile() {
		// Deletes only the raw PCM file; any WAV file is left in place.
		File file = new File(audioRecoderFileName);
		if (file.exists()) {
			file.delete();
		}
	}
	
}
