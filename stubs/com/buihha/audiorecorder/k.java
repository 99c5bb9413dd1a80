// Stand-in for com.buihha.audiorecorder.k (the obfuscated audio recorder library, not served): reads the microphone
// (the Doppler on the headset jack, or the Bluetooth headset in mode 1) with android.media.AudioRecord, hands every
// buffer to n (and f, as bytes), and while recording writes it to the named file as 16-bit mono PCM in a WAV container.
// c() starts capture, d() stops it, a() is started, b() is recording, a(boolean) starts/ends the file, a(String) names
// the next file, e() is the file, a(j) sets the callback. The no-arg k() is the voice message recorder:
// startRecording()/stopRecording() record jumper/voice/recording.mp3.
package com.buihha.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class k {

	/** Mode 1 records from the Bluetooth Doppler, any other from the wired headset microphone. */
	public static final int BLUETOOTH_MODE = 1;

	private final int sampleRate;
	private final n dataListener;
	private final f streamListener;
	private final int mode;
	private final String directoryName;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Object fileLock = new Object();

	private j callback;
	private String fileName;
	private File file;
	private RandomAccessFile output;
	private long dataBytes;

	private volatile boolean started;
	private volatile boolean recording;
	private Thread thread;
	private AudioRecord audioRecord;

	public k() {
		this(16000, "recording.mp3", null, null, 0, "voice");
	}

	public k(int sampleRate, String fileName, n dataListener, f streamListener, int mode) {
		this(sampleRate, fileName, dataListener, streamListener, mode, "audio");
	}

	private k(int sampleRate, String fileName, n dataListener, f streamListener, int mode, String directoryName) {
		this.sampleRate = sampleRate;
		this.fileName = fileName;
		this.dataListener = dataListener;
		this.streamListener = streamListener;
		this.mode = mode;
		this.directoryName = directoryName;
	}

	public void startRecording() throws IOException {
		c();
		if (started) {
			a(true);
		}
	}

	public void stopRecording() {
		a(false);
		d();
	}

	public void a(j callback) {
		this.callback = callback;
	}

	public boolean a() {
		return started;
	}

	public boolean b() {
		return recording;
	}

	public File e() {
		synchronized (fileLock) {
			return file != null ? file : new File(directory(), fileName);
		}
	}

	public void a(String fileName) {
		synchronized (fileLock) {
			this.fileName = fileName;
			file = null;
		}
	}

	public void a(boolean record) {
		synchronized (fileLock) {
			if (record && !recording) {
				file = new File(directory(), fileName);
				try {
					output = new RandomAccessFile(file, "rw");
					output.setLength(0);
					output.write(wavHeader(0));
					dataBytes = 0;
					recording = true;
				} catch (IOException ex) {
					closeQuietly();
					notifyError();
				}
			} else if (!record && recording) {
				recording = false;
				try {
					output.seek(0);
					output.write(wavHeader(dataBytes));
				} catch (IOException ignored) {
				}
				closeQuietly();
			}
		}
	}

	public void c() throws IOException {
		if (started) {
			return;
		}
		int source = mode == BLUETOOTH_MODE ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
		int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		int bufferSize = Math.max(minSize, 4096);
		AudioRecord record;
		try {
			record = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
					bufferSize);
		} catch (RuntimeException ex) {
			notifyError();
			return;
		}
		if (record.getState() != AudioRecord.STATE_INITIALIZED) {
			record.release();
			notifyError();
			return;
		}
		try {
			record.startRecording();
		} catch (IllegalStateException ex) {
			record.release();
			notifyError();
			return;
		}
		if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			record.release();
			notifyError();
			return;
		}
		audioRecord = record;
		started = true;
		final short[] buffer = new short[bufferSize / 2];
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				capture(buffer);
			}
		}, "buihha-recorder");
		thread.start();
	}

	public void d() {
		if (!started) {
			return;
		}
		started = false;
		Thread current = thread;
		thread = null;
		if (current != null && current != Thread.currentThread()) {
			try {
				current.join(2000);
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private void capture(short[] buffer) {
		AudioRecord record = audioRecord;
		if (dataListener != null) {
			dataListener.a(sampleRate);
		}
		int samplesSinceReading = 0;
		int readingSamples = sampleRate / 2;
		boolean failed = false;
		while (started) {
			int read = record.read(buffer, 0, buffer.length);
			if (read < 0) {
				failed = true;
				break;
			}
			if (read == 0) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException ex) {
					break;
				}
				continue;
			}
			short[] data = Arrays.copyOf(buffer, read);
			if (dataListener != null) {
				dataListener.a(data);
			}
			ByteBuffer bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
			bytes.asShortBuffer().put(data);
			writeToFile(bytes.array());
			if (streamListener != null) {
				streamListener.a(bytes);
			}
			samplesSinceReading += read;
			if (samplesSinceReading >= readingSamples) {
				samplesSinceReading -= readingSamples;
				final j cb = callback;
				if (cb != null) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							cb.a();
						}
					});
				}
			}
		}
		started = false;
		try {
			record.stop();
		} catch (IllegalStateException ignored) {
		}
		record.release();
		audioRecord = null;
		a(false);
		if (failed) {
			notifyError();
		}
		if (dataListener != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					dataListener.a();
				}
			});
		}
	}

	private void writeToFile(byte[] bytes) {
		synchronized (fileLock) {
			if (!recording || output == null) {
				return;
			}
			try {
				output.write(bytes);
				dataBytes += bytes.length;
			} catch (IOException ex) {
				recording = false;
				closeQuietly();
			}
		}
	}

	private void closeQuietly() {
		if (output != null) {
			try {
				output.close();
			} catch (IOException ignored) {
			}
			output = null;
		}
	}

	private void notifyError() {
		final j cb = callback;
		if (cb != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					cb.b();
				}
			});
		}
	}

	private File directory() {
		File dir = new File(Environment.getExternalStorageDirectory(), "jumper" + File.separator + directoryName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	private byte[] wavHeader(long dataLength) {
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put(new byte[] { 'R', 'I', 'F', 'F' });
		header.putInt((int) (36 + dataLength));
		header.put(new byte[] { 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ' });
		header.putInt(16);
		header.putShort((short) 1);
		header.putShort((short) 1);
		header.putInt(sampleRate);
		header.putInt(sampleRate * 2);
		header.putShort((short) 2);
		header.putShort((short) 16);
		header.put(new byte[] { 'd', 'a', 't', 'a' });
		header.putInt((int) dataLength);
		return header.array();
	}
}
