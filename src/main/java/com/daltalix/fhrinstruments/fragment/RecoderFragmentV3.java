/*
 * Records microphone audio, runs it through a heart-rate processor and shows each result as a
 * number and a chart trace. While saving, it writes the session to disk and a database. Two
 * background loops share audioChunk: recordLoop reads PCM blocks from AudioRecord and, while
 * saving, appends them to a .raw file, and startProcessThread hands each new block to a
 * VoiceBuffer. onAudioBlock reads the processed block and the latest Fhr result and passes the
 * result to showResult on the UI thread, which also drives the elapsed-time display. Toggling the
 * save check box opens the raw file and, when toggled back, converts it to WAV, stores a Recorders
 * row and may upload it. When the thrift flag is set, values and audio slices go to a bound
 * service whose connection follows onStart and onStop.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.audio.VoiceBuffer;
import com.daltalix.fhrinstruments.audio.WavConverter;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.event.UploadSuccessEvent;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUploader;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.ChoosePopupWindow;
import com.daltalix.fhrinstruments.widget.SaveFileCallback;
import com.daltalix.fhrinstruments.widget.SaveFileDialog;
import com.daltalix.fhrinstruments.widget.chart.ChartView;
import com.daltalix.processing.Fhr;
import com.daltalix.processing.Mode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecoderFragmentV3 extends TopBaseFragment {
	/**
	 * Both DAOs come from the same DBHelper, whose reference is released in onDestroy through
	 * OpenHelperManager.releaseHelper.
	 */
	@OrmLiteDao(helper = DBHelper.class)
	Dao<Recorders, Integer> recordersDao;
	@OrmLiteDao(helper = DBHelper.class)
	Dao<FetalRecord, Integer> fetalRecordDao;
	//波形显示panel
	private ChartView chartView;
	//空记录显示panel
	private TextView emptyView;
	/**
	 * Nothing here creates this list; when it is null, saveRecording stores an empty string
	 * instead of JSON.
	 */
	private ArrayList<FetalRecord> fetalRecords;
	private Recorders currentRecord;

	/**
	 * The capture format is 44100 Hz, mono, 16-bit PCM, which is 88200 bytes per second; the WAV
	 * conversion and the 22050-byte slice sent to the service both follow from these values.
	 */
	private static int sampleRate = 44100;
	private static int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

	//录音开关.
	@ViewById
	CheckBox saveCheckBox;
	/**
	 * Null whenever no capture is running: stopRecording releases and nulls it under recordLock,
	 * and onResume tests for null before starting again.
	 */
	AudioRecord audioRecord;
	/**
	 * Both loops read this without locking as their exit test, so it has to be true before either
	 * loop starts.
	 */
	boolean recording = false;
	/**
	 * Reads and the stop/release sequence both run under this lock, so AudioRecord is never
	 * released in the middle of read().
	 */
	private final Object recordLock = new Object();

	/**
	 * Set by createFilePaths; saveRecording and discardRecording work from rawPath, so prepareFile
	 * must have run before either is called.
	 */
	private String rawPath;
	private String wavPath;
	private VoiceBuffer audioProcessor;

	//录音源--麦克风.
	private int audioSource = MediaRecorder.AudioSource.MIC;
	/**
	 * The minimum AudioRecord buffer in bytes, set by initRecorder and used as the read size, the
	 * VoiceBuffer chunk size and the Fhr block size.
	 */
	private int bufferSize = 0;
	int channelCount = 2;
	@ViewById
	ImageView indicatorImage;
	@ViewById
	RelativeLayout chartContainer;

	Timer timer = null;
	@ViewById
	TextView timerText;
	@ViewById
	TextView valueText;
	@ViewById
	TextView dateText;

	ScaleAnimation scaleAnimation;
	/**
	 * Reset with each session and passed into the Recorders row built by saveRecording.
	 */
	private int count = 0;
	//录音界面 右上角按钮.
	ChoosePopupWindow actionPopup;
	private SaveFileDialog saveDialog;
	/**
	 * A screen-bright lock, acquired in onResume and released in onPause.
	 */
	PowerManager.WakeLock wakeLock;
	PowerManager powerManager;
	/**
	 * Replaced on every initRecorder and nulled in onDestroy.
	 */
	Fhr fhr = null;
	int status = 0;
	private ServiceConnection serviceConnection;

	/**
	 * Counts consecutive zero results; showResult uses it to decide between repeating the last
	 * value and showing a placeholder.
	 */
	int zeroCount = 0;
	/**
	 * Both fields are volatile so the process thread sees what the record thread writes. The chunk
	 * reference is written before the flag is set, so a true flag means audioChunk holds a
	 * complete read.
	 */
	private volatile boolean dataReady = false;
	private volatile byte[] audioChunk;
	/**
	 * Counts results modulo 2; every second result advances the clock by one second.
	 */
	int resultCount = 0;
	/**
	 * When saving stops, 1 saves, -1 discards, and any other value opens the save dialog. It is
	 * reset to 0 after each stop and by each prepareFile.
	 */
	int pendingAction = 0;
	/**
	 * The last nonzero result. It is shown again for the first zero and sets the width of the
	 * placeholder.
	 */
	int lastResult = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My_Tag");
		// getArguments() must be non-null here. monitorId defaults to 0, which turns off upload
		// after a save.
		useThrift = getArguments().getBoolean("thrift");
		uploadType = getArguments().getInt("monitorId", 0);

	}

	boolean useThrift = false;

	/**
	 * A 'fhrmodel' preference of true selects adult mode; false or missing selects fetus mode.
	 * initRecorder reads it on every start, so a change applies to the next recording.
	 */
	final Mode getRecordMode() {
		return PrefsUtils.getBoolean(getActivity(), "fhrmodel", false) ? Mode.ADULT_MODE : Mode.FETUS_MODE;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.fragment_recoder, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Stays null until something assigns it, because service binding completes asynchronously, so
	 * each use checks it first.
	 */
	ThriftSerVice_ thriftService;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The buffers for audio slices are allocated only on this path, so the upload branch of
		// onAudioBlock depends on it.
		if (useThrift && thriftService == null) {
			Intent intentt = new Intent(getActivity(), ThriftSerVice_.class);
			serviceConnection = new RecorderServiceConnection(this);

			getActivity().bindService(intentt, serviceConnection, Service.BIND_AUTO_CREATE);
			// sampleRate / 2 = 22050 bytes, which is a quarter second of 16-bit mono audio at
			// 44100 Hz.
			audioBuffer = ByteBuffer.allocate(sampleRate / 2);
			audioBuffer.order(ByteOrder.LITTLE_ENDIAN);
			audioBytes = new byte[sampleRate / 2];
		}

		// The order matters: emptyView must exist before setupChart adds it and before resetState
		// clears its text.
		setupUi();
		inflateEmptyView();
		setupChart();
		setupLabels();
		resetState();
	}

	@UiThread
	void syncThrift() {
		// Connects and initialises the service on each start; onStop disconnects it again.
		if (useThrift && thriftService != null) {
			thriftService.connect();
			thriftService.init();
		}
	}

	void setupUi() {
		setTopTitle(R.string.fragment_home_title);
		setBackOn();
		setRight((PrefsUtils.getBoolean(getActivity(), "fhrmodel", false)) ? R.drawable.adult : R.drawable.child, new RecorderSwitchClickListener(this));

	}


	/**
	 * Clears the counters, timer and display of a session; the file and the recorder are left
	 * alone.
	 */
	void resetState() {
		count = 0;
		if (fetalRecords != null) {
			fetalRecords.clear();
		}
		resetTimer();
		valueText.setText("0");
		emptyView.setText("");
	}

	void resetCount() {
		zeroCount = 0;
	}

	void setupChart() {
		// removeAllViews also detaches emptyView from the previous call, so it can be added again
		// below; a view that still has a parent cannot be added.
		chartContainer.removeAllViews();
		chartView = new ChartView(getActivity());
		//设置view的参数
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		chartContainer.addView(chartView, lp);

		// A second ChartView, built with the flag true, is stacked over the trace in the same
		// container.
		ChartView charboard = new ChartView(getActivity(), true);

		chartContainer.addView(charboard, lp);

		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		chartContainer.addView(emptyView, lp);

	}


	void inflateEmptyView() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with no parent so that setupChart can attach it to chartContainer.
		emptyView = (TextView) inflater.inflate(R.layout.recorder_tips_text, null);
	}

	//设置记录状态
	void updateStatus(int status) {
		this.status = status;
		// -1 and 1 clear the hint and 0 shows the start prompt; any other value only updates
		// status.
		switch (this.status) {
		case -1:
		case 1:
			emptyView.setText("");
			break;
		case 0:
			emptyView.setText(R.string.start_data);

			break;
		default:
			break;
		}

	}

	void setupLabels() {
		dateText.setText(DensityUtil.getCurrentDate());
		scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.fetal_scale);
	}

	private byte[] audioBytes;
	private ByteBuffer audioBuffer;

	/**
	 * Runs on a background thread until recording turns false. Every read fills a fresh array that
	 * replaces audioChunk, and dataReady tells the process thread a new chunk is there.
	 */
	private void recordLoop() {
		// Pre-sized so that audioChunk is non-null before the first read.
		audioChunk = new byte[bufferSize];
		audioRecord.startRecording();
		while (recording) {
			// A fresh array per read, because the process thread may still hold the previous one;
			// reusing a buffer would let a read overwrite data that is being processed.
			byte[] chunk = new byte[bufferSize];
			int amount;
			synchronized (recordLock) {
				// Checked again inside the lock because stopRecording may have released and nulled
				// audioRecord between the loop test and taking the lock.
				if (!recording) {
					break;
				}
				amount = audioRecord.read(chunk, 0, bufferSize);
			}
			// A chunk is published by replacing the reference and then setting the flag. A chunk
			// replaced before the process thread takes it is never processed.
			if (AudioRecord.ERROR_INVALID_OPERATION != amount) {
				audioChunk = chunk;
				dataReady = true;
				//从设备读取的数据写到输出输出中.
				try {
					// saving is set only after prepareFile has opened the stream, and
					// stopRecording clears it under the lock.
					if (saving) {


						outputStream.write(audioChunk);
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		// The stream is closed once the loop ends, so stopping the capture also ends the raw file.
		try {
			if (outputStream != null)
				outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Background
	void startRecordThread() {
		recordLoop();
	}

	@Background
	void startProcessThread() {
		{
			// Polls until recording turns false. It takes the current reference before clearing
			// the flag, so only the latest published chunk reaches VoiceBuffer.
			while (recording) {
				if (dataReady) {
					byte[] chunk = audioChunk;
					dataReady = false;
					audioProcessor.write(chunk);
				}
			}

		}
	}

	@UiThread
	void sendBuffer(ByteBuffer buff) {
		// The service may not have connected yet; in that case the buffer is dropped.
		if (thriftService == null) {
			return;
		}
		thriftService.write(buff);
	}

	//声音数据处理
	void onAudioBlock() {
		// The Fhr result is displayed even when the block is null.
		byte[] data = audioProcessor.read();
		int processResult = fhr.getResult();
		showResult(processResult);

		if (null != data && useThrift && uploadPending) {
			// Copies the last 22050 bytes of the block, its final quarter second, so data must be
			// at least that long. flip() sets the limit to the copied length and the position to
			// 0, so the service reads the whole slice.
			System.arraycopy(data, data.length - audioBytes.length, audioBytes, 0, audioBytes.length);
			audioBuffer.clear();
			audioBuffer.put(audioBytes);
			audioBuffer.flip();
			sendBuffer(audioBuffer);
		}
	}

	@UiThread
	void showResult(int processResult) {

		// Negative results are displayed as 0.
		int displayValue = processResult > 0 ? processResult : 0;
		// Example: results 142, 0, 0 show "142", "142", then "---", because lastResult is at least
		// 100; while saving, the chart receives 142, 142, 0.
		if (processResult == 0) {

			//会有连续好几个0，所以这里要判断一下.
			zeroCount++;
			if (zeroCount > 1) {
				showValue(0, getPlaceholder());
			} else {
				showValue(lastResult, lastResult + "");
			}

		} else {
			zeroCount = 0;
			lastResult = displayValue;
			showValue(displayValue, displayValue + "");
		}
		resultCount++;
		if (resultCount == 2) {
			tickTimer();
			resultCount = 0;
		}
		// From two minutes on, the chart keeps the newest value in view.
		if (minutes >= 2) {
			chartView.scrollToLatest();
		}
	}

	private void showValue(int value, String str) {
		// Values reach the chart and the service only while saving; the text updates in every
		// case.
		if (saving) {
			chartView.addValue(value);

			if (useThrift) {
				if (thriftService != null) {
					thriftService.sendValue(value);
				}

			}
		}
		valueText.setText(str + "");
	}

	void prepareFile() {
		// Without mounted external storage, the check box is set back to checked, which undoes the
		// toggle; onRecordToggled sees this and stops.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			//如果有存储卡.
			createFilePaths();
			openOutputFile(rawPath);
			// Cleared for each new file so that an earlier choice is not applied to this
			// recording.
			pendingAction = 0;
		} else {
			//如果没有,必须不录制状态.
			MyApp_.getInstance().showToast(getString(R.string.no_tf_card));
			saveCheckBox.setChecked(true);
		}

	}

	private void startRecording() {
		// Clears the state of the previous processor before initRecorder replaces both fhr and
		// audioProcessor.
		if (fhr != null) {
			fhr.clear();
		}
		if (audioProcessor != null) {
			audioProcessor.setMode(0);
		}
		initRecorder();

		// Must be true before the threads start, or both loops would exit at once.
		recording = true;

		startRecordThread();
		startProcessThread();

		updateStatus(0);
		startTimer();
	}

	FileOutputStream outputStream = null;

	private void openOutputFile(String path) {

		try {
			// Any earlier file is closed first, and an existing file at the path is deleted so
			// writing starts from empty. Any failure re-checks the box, so saving does not start.
			if (outputStream != null) {
				outputStream.close();
			}
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			outputStream = new FileOutputStream(file);

		} catch (Exception e) {
			e.printStackTrace();
			saveCheckBox.setChecked(true);
		}

	}


	private void stopRecording() {
		if (null != audioRecord) {
			System.out.println("stopRecord");

			// Taking recordLock waits for a read in progress to finish. The record thread then
			// sees recording as false, exits and closes the stream. Clearing saving stops further
			// writes and chart values.
			synchronized (recordLock) {
				recording = false;
				saving = false;

				audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
		}
	}

	private String getPlaceholder() {
		// Three dashes after a three-digit value and two otherwise, so the placeholder matches the
		// width of the last number.
		return lastResult >= 100 ? "---" : "--";
	}

	//初始化录音工具的实例
	void initRecorder() {
		// This minimum size for 44100 Hz mono 16-bit becomes the block size shared by the reads,
		// VoiceBuffer and Fhr.
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		audioProcessor = new VoiceBuffer(new RecorderEventListener(this));
		fhr = new Fhr(bufferSize, getRecordMode());
		audioProcessor.setChunkSize(bufferSize);

	}

	void createFilePaths() {
		// Files go to a 'jumper' folder on external storage, created if missing, and are named by
		// the current time in milliseconds. The two calls may return different values;
		// saveRecording replaces wavPath anyway.
		String sdcardPath = Environment.getExternalStorageDirectory() + File.separator + "jumper" + File.separator;
		File file = new File(sdcardPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		rawPath = sdcardPath + System.currentTimeMillis() + ".raw";
		wavPath = sdcardPath + System.currentTimeMillis() + ".wav";
	}

	void startTimer() {
		if (timer == null) {
			timer = new Timer();
			// The task first runs after 500 ms and then every 500 ms; the null check keeps a
			// single Timer at a time.
			timer.schedule(new RecorderTimerTask(this), 500, 500);
		}
	}

	void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	boolean saving;
	boolean preparingFile;

	@CheckedChange
	void onRecordToggled(CompoundButton button, boolean checked) {
		// The box works in reverse: unchecked starts saving and checked stops it.
		if (!checked) {
			// preparingFile marks a checked event fired by a failed prepareFile as an undo rather
			// than a user stop, and the else branch ignores it.
			preparingFile = true;
			prepareFile();
			preparingFile = false;
			// Still checked at this point means the file could not be prepared.
			if (saveCheckBox.isChecked()) {
				return;
			}
			if (useThrift && thriftService != null) {
				thriftService.startRecord(1);
			}
			saving = true;

			setupChart();
			resetState();
			indicatorImage.startAnimation(scaleAnimation);
		} else if (!preparingFile) {
			saving = false;
			if (useThrift && thriftService != null) {
				// The session average is sent as one last value before the service is told that
				// recording stopped.
				thriftService.sendValue(fhr.getAverage());
				thriftService.stopRecord(1);
			}
			if (pendingAction == 1) {
				saveRecording(DensityUtil.getCurrentDate());
			} else if (pendingAction == -1) {
				discardRecording();
			} else {
				showSaveDialog();
			}
			indicatorImage.clearAnimation();
			pendingAction = 0;
		}
	}

	private void resetRecordingViews() {
		setupChart();
		resetState();
	}

	SaveFileCallback saveListener = new RecorderPanelListener(this);

	void showSaveDialog() {
		if (saveDialog == null) {
			saveDialog = new SaveFileDialog(getActivity(), saveListener);
		}
		saveDialog.show();
	}

	int minutes;
	int seconds;

	@UiThread
	void tickTimer() {
		// Counts only while saving. seconds is displayed before it is incremented and rolls over
		// at 60: after 00:59 is shown, the next tick sets seconds to 0 and minutes to 1 and shows
		// 01:00.
		if (saving) {
			if (seconds == 60) {
				seconds = 0;
				minutes++;
			}
			updateTimerText();
			seconds++;
		}

	}

	void resetTimer() {
		seconds = 0;
		minutes = 0;
		updateTimerText();
	}

	@UiThread
	void clearDisplay() {
		emptyView.setText("");
	}

	void updateTimerText() {
		timerText.setText(DensityUtil.formatTwoDigits(minutes) + ":" + DensityUtil.formatTwoDigits(seconds));
	}

	final void showActionPopup() {
		if (actionPopup == null) {
			actionPopup = new ChoosePopupWindow(getActivity(), 1);
		}
		// Pre-selects the button that matches the 'fhrmodel' preference.
		actionPopup.setCheckedId(PrefsUtils.getBoolean(getActivity(), "fhrmodel", false) ? R.id.rb_fhr_model : R.id.fetus_most_button);

		// Anchored at the top right with a 20 px horizontal offset and 70 dp, converted to pixels,
		// vertically.
		actionPopup.showAtLocation(getRightButton(), Gravity.TOP | Gravity.RIGHT, 20, DensityUtil.dipToPx(getActivity(), 70.0F));
		actionPopup.setOnCheckedChangeListener(new RecorderModelCheckListener(this));

	}

	/**
	 * filePath becomes the base name of the WAV file next to the raw file, and the chart data goes
	 * to json/<millis>.json in the same folder. The row gets type 0 in adult mode and 1 otherwise,
	 * plus state 0, which uploadRecording turns to 1. A failed insert is only logged, and the rest
	 * still runs.
	 */
	void saveRecording(String filePath) {
		File f = new File(rawPath);

		wavPath = f.getParent() + File.separator + filePath + ".wav";
		WavConverter.convertPcmToWav(sampleRate, bufferSize, rawPath, wavPath);

		String linePath = f.getParent() + File.separator + "json" + File.separator + System.currentTimeMillis() + ".json";
		FileUtil.writeFile(linePath, chartView.getData());

		currentRecord = new Recorders(wavPath, DensityUtil.getCurrentDateTime(), fhr.getAverage(), fetalRecords == null ? "" : new Gson().toJson(fetalRecords), 0,
				PrefsUtils.getBoolean(getActivity(), "fhrmodel", false) ? 0 : 1, count, linePath);
		try {
			recordersDao.create(currentRecord);
		} catch (SQLException e) {
			Logger.error("添加本地音频数据失败", e);
		}
		// Uploads only when the thrift flag is set and a nonzero monitorId was passed in.
		if (useThrift && uploadType != 0) {
			MyApp_.getInstance().eventBus.post(new NamedKey("上传胎心监护数据中"));
			uploadRecording();
		}

		resetRecordingViews();
	}

	final void discardRecording() {
		// Only the raw file exists at this point, so only it is deleted.
		File f = new File(rawPath);
		if (f.exists()) {
			f.delete();
		}
		resetRecordingViews();
	}

	public void stopSession() {

		stopped = false;

		// Processor state is cleared first, then the capture is stopped, which ends both loops.
		// After that the display, the VoiceBuffer, the zero counter and the timer are reset.
		if (fhr != null) {
			fhr.clear();
		}
		stopRecording();
		resetState();
		if (audioProcessor != null) {
			audioProcessor.reset();

		}
		resetCount();
		stopTimer();

	}

	boolean stopped = false;

	@Background
	public void uploadRecording() {

		// Form fields sent along with both files; fetal_move carries the stored JSON.
		Map<String, String> responseBodys = new HashMap<>();
		responseBodys.put("fetal_move", currentRecord.json);
		File f = new File(currentRecord.path);
		File fe = new File(currentRecord.dataFilePath);
		try {
			// The record name is the WAV file name up to its first dot. A name without a dot
			// throws, and the catch below reports that like a server failure.
			String path = ApiRequests.addFetalRate("" + MyApp_.getInstance().getUserInfo().id, f.getName().substring(0, f.getName().indexOf(".")), currentRecord.average, currentRecord.type, currentRecord.fetal_move_count, currentRecord.addTime, uploadType, true);
			Result result = FileUploader.uploadFile(f, fe, path, responseBodys, null);
			// Three outcomes: an invalid response or an error message posts a LabeledText;
			// anything else posts the success event and saves state 1.
			if (DensityUtil.isInvalidResponse(result)) {
				MyApp_.getInstance().eventBus.post(new LabeledText("服务器无响应或者数据异常"));
			} else if (DensityUtil.hasErrorMessage(result)) {
				MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));

			} else {
				MyApp_.getInstance().eventBus.post(new UploadSuccessEvent());
				currentRecord.state = 1;
				try {
					recordersDao.update(currentRecord);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyApp_.getInstance().eventBus.post(new LabeledText("服务器无响应或者数据异常"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stopping the session releases the microphone while paused, and the wake lock acquired in
		// onResume is released.
		stopSession();
		if (actionPopup != null && actionPopup.isShowing()) {
			actionPopup.dismiss();
		}
		wakeLock.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (audioRecord == null && stopped) {
			startRecording();
		}
		wakeLock.acquire();
	}

	@Click
	void openRecorderActivity() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), RecorderActivity_.class);
		startActivity(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The subclass runs this one second later on the main thread.
		syncThrift();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The connection is closed on stop and opened again on start. The service is unbound only
		// in onDestroy.
		if (useThrift && thriftService != null) {
			thriftService.reset();
			thriftService.disconnect();
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Unbinds only what onActivityCreated bound; releaseHelper balances the getHelper call
		// made in the subclass.
		if (useThrift && serviceConnection != null) {
			getActivity().unbindService(serviceConnection);
		}
		if (fetalRecords != null) {
			fetalRecords.clear();
			fetalRecords = null;
		}
		if (fhr != null) {
			fhr.clear();
			fhr = null;
		}
		OpenHelperManager.releaseHelper();
	}

	/**
	 * Gates the audio slices that onAudioBlock sends.
	 */
	boolean uploadPending = false;
	/**
	 * The monitorId argument; 0 turns off upload after a save, and any other value is sent with
	 * the upload.
	 */
	private int uploadType;
	public String serverHost = "10.0.4.184";
	public int serverPort = 7008;
	int reservedCount = 0;
	int reservedIndex = 0;
	int reservedValue = 0;
}
