/*
 * Runs a recording screen that shows each reading from an Fhr processor as text and on a
 * ChartView, and counts elapsed time as readings arrive. onResultReceived applies a zero-reading
 * rule, feeds showValue, and calls onTick on every second result. Toggling the checkbox either
 * starts a new mp3 file or ends the take; the take is then saved, discarded or passed to a dialog
 * according to saveChoice. Saving renames the audio, writes the chart data to a JSON file, creates
 * a Recorders row and can upload it in the background. When the "thrift" argument is true, a bound
 * ThriftSerVice_ receives values and record start and stop.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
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
import com.daltalix.fhrinstruments.angle.activity.RecordFragmentActivity;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.event.UploadSuccessEvent;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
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
import java.io.IOException;
import java.nio.ByteBuffer;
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
public class RecoderMp3Fragment extends TopBaseFragment {

	/**
	 * Set by casting the host in onAttach, so the host must be a RecordFragmentActivity or a
	 * ClassCastException is thrown; onCreate already reads its backStackState.
	 */
	private RecordFragmentActivity recordActivity;

	boolean isRecording = false;

	int initialValue = 0;
	
	@OrmLiteDao(helper = DBHelper.class)
	Dao<Recorders, Integer> recordersDao;
	
	@OrmLiteDao(helper = DBHelper.class)
	Dao<FetalRecord, Integer> fetalRecordDao;
	
	@ViewById
	RelativeLayout chartContainer;

	@ViewById
	CheckBox recordCheckBox;

	@ViewById
	TextView fhrText;

	@ViewById
	TextView durationText;

	@ViewById
	TextView titleText;

	@ViewById
	ImageView recordIcon;

	ScaleAnimation pulseAnimation;

	private ChartView chartView;

	/**
	 * Elapsed-time counters advanced by onTick; seconds wraps to 0 and bumps minutes when it
	 * reaches 60.
	 */
	int minutes;

	/**
	 * Non-null only while a schedule runs; startTimer and stopTimer test it so at most one Timer
	 * is active.
	 */
	Timer timer = null;

	int seconds;

	private ArrayList<FetalRecord> fetalRecords;

	private int fetalMoveCount = 0;

	/**
	 * Read by pollResult only when non-null; cleared on start, on stop and in onDestroy.
	 */
	Fhr fhrProcessor = null;

	ChoosePopupWindow tipWindow;

	private ServiceConnection thriftConnection;

	private String savedPath;

	private SaveFileDialog saveDialog;

	ThriftSerVice_ thriftService;

	/**
	 * stopAudio and onResume act only while this is true; stopAllRecording clears it first.
	 */
	private boolean isArmed = false;

	/**
	 * Copied from the "thrift" argument; most ThriftSerVice_ calls need it true as well as a
	 * connected service, but sendBuffer checks only the service.
	 */
	private boolean thriftEnabled = false;

	int pendingFrames = 0;

	/**
	 * Counts consecutive non-positive results; a positive result or resetZeroReadings sets it back
	 * to 0.
	 */
	int zeroReadings = 0;

	/**
	 * Counts results modulo two, so onTick runs on every second result.
	 */
	int batchCount = 0;

	private PowerManager powerManager;

	private PowerManager.WakeLock wakeLock;

	/**
	 * Read when a take ends: 1 saves under the default title, -1 discards, anything else opens the
	 * save dialog; it is reset after each stop and by startNewRecording.
	 */
	int saveChoice = 0;

	/**
	 * Last positive reading, repeated for a single zero reading and used by getCountText.
	 */
	int lastResult = 0;

	/**
	 * From the "monitorId" argument, defaulting to 0; saveRecording uploads only when it is
	 * nonzero.
	 */
	private int recordId;

	com.buihha.audiorecorder.k audioRecorder;

	/**
	 * Created by saveRecording before uploadRecord runs; uploadRecord reads its fields and sets
	 * state to 1 on success.
	 */
	private Recorders currentRecord;

	public String tag = null;

	public int pageIndex = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		recordActivity = (RecordFragmentActivity) activity;
	}

	/**
	 * A true "fhrmodel" preference gives ADULT_MODE; false or absent gives FETUS_MODE.
	 */
	final Mode getMode() {
		return PrefsUtils.getBoolean(getActivity(), "fhrmodel",
				false) ? Mode.ADULT_MODE : Mode.FETUS_MODE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		powerManager = (PowerManager) getActivity().getSystemService(
				Context.POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My_Tag");
		// getArguments() must be non-null here, or this line throws a NullPointerException.
		thriftEnabled = getArguments().getBoolean("thrift");
		recordId = getArguments().getInt("monitorId", 0);
		// Each recorder starts with a file named by the current time in milliseconds;
		// recordActivity must already be set by onAttach.
		audioRecorder = new com.buihha.audiorecorder.k(
				44100, System.currentTimeMillis() + ".mp3",recordListener, audioListener,recordActivity.backStackState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater
				.inflate(R.layout.fragment_recoder, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binds at most once per instance, and only while no service is connected.
		if (thriftEnabled && thriftService == null) {
			bindThriftService();
		}
		ServiceManager ms=MyApp_.getInstance().serviceManager;
		if(ms!=null){
			ms.pause();
		}
		initToolbar();
		initViews();
		// setupChart and resetDisplay use injected views, so they run after view injection and
		// initViews.
		setupChart();
		resetDisplay();
	}

	private void bindThriftService() {
		Intent i = new Intent(getActivity(), ThriftSerVice_.class);
		thriftConnection = new RecorderMp3ServiceConnection(this);
		getActivity().bindService(i, thriftConnection,
				Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Runs reset before init; it does nothing when thrift is disabled or the service is not
	 * connected.
	 */
	@UiThread
	void resetThriftSession() {
		if (!thriftEnabled || thriftService == null) {
			return;
		}
		thriftService.reset();
		thriftService.init();
	}
	
	void pauseThrift() {
		if (!thriftEnabled || thriftService == null) {
			return;
		}
		thriftService.reset();
	}
	
	void initToolbar() {
		setTopTitle(R.string.fragment_home_title);
		setBackOn();
		setRight(PrefsUtils.getBoolean(getActivity(), "fhrmodel",
					false) ? R.drawable.adult
					: R.drawable.child,
			new RecorderMp3ToggleClickListener(this));
	}

	void resetDisplay() {
		fetalMoveCount = 0;
		if (fetalRecords != null) {
			fetalRecords.clear();
		}
		// Before the views exist only the counters are cleared; the clock and the "0" text need
		// fhrText.
		if (fhrText != null) {
			resetTimer();
			fhrText.setText("0");
		}
	}

	void resetZeroReadings() {
		zeroReadings = 0;
	}

	/**
	 * Removing the old views and creating a new ChartView drops all chart data, so callers must
	 * read getAverage or getData first.
	 */
	void setupChart() {
		chartContainer.removeAllViews();
		chartView = new ChartView(getActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		chartContainer.addView(chartView, layoutParams);
		// A second ChartView built with the true flag is stacked over the main one with the same
		// layout params.
		ChartView debugChartView = new ChartView(getActivity(), true);
		chartContainer.addView(debugChartView, layoutParams);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	private void initViews() {
		titleText.setText(DensityUtil.getDefaultTitle());
		pulseAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.fetal_scale);
	}

	private void stopAudio() {
		try {
			// Acts only while armed; an IOException is printed, not rethrown.
			if (audioRecorder != null && isArmed) {
				audioRecorder.c();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@UiThread
	void sendBuffer(ByteBuffer b) {
		if (thriftService != null) {
			thriftService.write(b);
		}
	}
	
	private com.buihha.audiorecorder.n recordListener=new RecorderMp3AudioListener(this);
	
	private com.buihha.audiorecorder.f audioListener=new RecorderMp3UploadListener(this);
	
	void pollResult() {
		// Forwards a result only when audioRecorder.a() returns true and a processor exists.
		if (audioRecorder !=null && audioRecorder.a() && fhrProcessor!=null) {
				onResultReceived(fhrProcessor.getResult());
		} 
	}

	@UiThread
	void onResultReceived(int ret) {
		// Negative values are treated like zero. Example with lastResult 140: the first 0 shows
		// "140", a second 0 shows "---" and adds 0 to the chart, and the next positive value
		// resets the count.
		int result =ret>0 ? ret:0;
		// a single zero reading repeats the last value, more than one shows dashes
		if (ret <= 0) {
			zeroReadings++;
			if (zeroReadings > 1) {
				showValue(0, getCountText());
			} else {
				showValue(lastResult, lastResult + "");
			}
		} else {
			zeroReadings = 0;
			lastResult = result;
			showValue(result, result + "");
		}

		// The clock therefore advances once per two readings.
		batchCount++;
		if (batchCount == 2) {
			onTick();
			batchCount = 0;
		}

		// After two minutes the chart follows the newest value.
		if (minutes >= 2) {
			chartView.scrollToLatest();
		}
	}

	private void showValue(int result, String display) {
		// Chart and service receive values only while audioRecorder.b() returns true; the text is
		// always updated.
		if (audioRecorder.b()) {
			chartView.addValue(result);
			if (thriftEnabled && thriftService != null) {
				thriftService.sendValue(result);
			}
		}
		fhrText.setText(display + "");
	}

	void startNewRecording() {
		audioRecorder.a(System.currentTimeMillis() + ".mp3");
		saveChoice = 0;
	}

	/**
	 * Clears the processor, resets the thrift session and calls stopAudio before the timer starts.
	 */
	private void startRecording() {
		Logger.debug("开始。。。。。");
		if(fhrProcessor != null){
			fhrProcessor.clear();
		}
		isRecording = true;
		pauseThrift();
		stopAudio();
		startTimer();
	}

	private void stopRecording() {
		if (audioRecorder != null) {
			System.out.println("stopRecord");
			isRecording = false;
			audioRecorder.a(false);
			audioRecorder.d();
		}
	}

	private String getCountText() {
		// Three dashes for a last value of 100 or more, two otherwise; 140 gives "---" and 95
		// gives "--".
		if (lastResult >= 100) {
			return "---";
		} else {
			return "--";
		}
	}

	void startTimer() {
		if (timer == null) {
			timer = new Timer();
			// First run after 500 ms, then every 500 ms on the Timer's own thread, until stopTimer
			// cancels it.
			timer.schedule(new RecorderMp3TimerTask(this), 500, 500);
		}
	}

	void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@CheckedChange
	void onRecordToggled(CompoundButton buttonView, boolean isChecked) {
		// An unchecked box starts a fresh file and chart; a checked box ends the take.
		if (!isChecked) {
			startNewRecording();
			if (thriftEnabled && thriftService != null) {
				thriftService.startRecord(1);
			}
			audioRecorder.a(true);
			setupChart();
			resetDisplay();
			recordIcon.startAnimation(pulseAnimation);
		} else {
			// The average is read before saving or discarding calls resetAll, which replaces the
			// chart.
			int result = chartView.getAverage();
			audioRecorder.a(false);
			if (thriftEnabled && thriftService != null) {
				thriftService.sendValue(result);
				thriftService.stopRecord(1);
			}

			if (saveChoice == 1) { // 保存：直接保存
				saveRecording(DensityUtil.getDefaultTitle());
			} else if (saveChoice == -1) { // 不保存：直接丢弃，不提示
				discardRecording();
			} else { // 保存和丢弃都未点击时再次提示
				showSaveDialog();
			}
			recordIcon.clearAnimation();
			saveChoice = 0;
		}
	}

	private void resetAll() {
		setupChart();
		resetDisplay();
	}

	void showSaveDialog() {
		// One dialog is created and reused; its text is reset after each show.
		if (saveDialog == null) {
			saveDialog = new SaveFileDialog(getActivity(), saveListener);
		}
		saveDialog.show();
		saveDialog.resetText();
	}

	SaveFileCallback saveListener = new RecorderMp3PanelListener(this);

	@UiThread
	void onTick() {
		// The clock moves only while audioRecorder.b() returns true. The label is updated before
		// the increment: at seconds 60 it wraps to 0, bumps minutes, shows mm:00 and then seconds
		// becomes 1.
		if (audioRecorder.b()) {
			if (seconds == 60) {
				seconds = 0;
				minutes++;
			}
			updateTimeLabel();
			seconds++;
		}
	}

	void resetTimer() {
		seconds = 0;
		minutes = 0;
		updateTimeLabel();
	}

	void updateTimeLabel() {
		if (durationText != null) {
			durationText.setText(DensityUtil.formatTime(minutes) + ":"
					+ DensityUtil.formatTime(seconds));
		}
	}

	final void showTipPopup() {
		if (tipWindow == null) {
			tipWindow = new ChoosePopupWindow(getActivity(),
					1);
		}
		// The popup is built once; each call resets its checked id from the preference and sets a
		// new listener.
		tipWindow
				.setCheckedId(PrefsUtils.getBoolean(getActivity(),
						"fhrmodel", false) ? R.id.rb_fhr_model
						: R.id.fetus_most_button);
		tipWindow.showAtLocation(getRightButton(), Gravity.RIGHT | Gravity.TOP,
				20, DensityUtil.dpToPx(getActivity(), 70.0F));
		tipWindow.setOnCheckedChangeListener(new RecorderMp3ModelCheckListener(this));
	}

	void saveRecording(String recorderName) {
		Logger.debug("this is the save name --->"+recorderName);
		File audio = audioRecorder.e();
		// The audio file is renamed to <name>.mp3 in the same folder; if the rename fails, the
		// original file and path are kept.
		savedPath=audio.getParent()+File.separator+recorderName+".mp3";
		Logger.debug("this is the save newAudioName --->"+savedPath);
		File newAudioFile = new File(savedPath);
		if (!audio.renameTo(newAudioFile)) {
			newAudioFile = audio;
			savedPath = audio.getPath();
		}
		
		String fileName = System.currentTimeMillis() + ".json";
		// The JSON goes beside the audio folder: audio in /x/audio/123.mp3 gives
		// /x/json/<millis>.json.
		String newAudioPath = newAudioFile.getParentFile().getParent()
				+ File.separator + "json" + File.separator + fileName;
		FileUtil.writeFile(newAudioPath, chartView.getData());
		int result = chartView.getAverage();
		// The type column is 0 when "fhrmodel" is true and 1 otherwise; state starts at 0.
		currentRecord = new Recorders(
				savedPath,
				DensityUtil.getCurrentDate(),
				result,
				fetalRecords == null ? "" : new Gson()
						.toJson(fetalRecords), 0, PrefsUtils.getBoolean(
						getActivity(), "fhrmodel", false) ? 0 : 1,
				fetalMoveCount, newAudioPath);
		try {
			// A failed insert is only logged, and the upload and reset still run.
			recordersDao.create(currentRecord);
		} catch (SQLException e1) {
			Logger.error("添加本地音频数据失败", e1);
		}
		if (thriftEnabled && recordId != 0) {
			MyApp_.getInstance().eventBus.post(new NamedKey(
					"上传胎心监护数据中"));
			uploadRecord();
		}
		// The reset comes last because getData and getAverage were read from the current chart
		// above.
		resetAll();
	}
	
	final void discardRecording() {
		// The result of delete is ignored; the chart and display are reset either way.
		File audio = audioRecorder.e();
		if(audio.exists()){
			audio.delete();
		}
		resetAll();
	}

	public void stopAllRecording() {
		// Disarming first stops a later onResume from restarting the recording.
		isArmed = false;
		if(fhrProcessor != null){
			fhrProcessor.clear();
		}
		stopTimer();
		stopRecording();
		resetDisplay();
		resetZeroReadings();
	}
	
	@Background
	public void uploadRecord(){
		Map<String, String> fetal_move=new HashMap<String, String>();
		fetal_move.put("fetal_move", currentRecord.json);
		File file = new File(currentRecord.path);
		File dataFile = new File(currentRecord.dataFilePath);
		try {
			Result r = FileUploader.uploadFile(file, dataFile,
					ApiRequests.addFetalRate(
							MyApp_.getInstance().getUserInfo().id + "",
							file.getName().substring(0,
									file.getName().indexOf(".")) + "",
							currentRecord.average, currentRecord.type,
							currentRecord.fetal_move_count, currentRecord.addTime, recordId, false),
					fetal_move,null);
			if (DensityUtil.isNullResult(r)) {
				MyApp_.getInstance().eventBus.post(new LabeledText(
						"服务器无响应或者数据异常"));
			} else if (DensityUtil.isErrorResult(r)) {

				MyApp_.getInstance().eventBus.post(new LabeledText(r.msgbox));
			} else {
				MyApp_.getInstance().eventBus.post(new UploadSuccessEvent());
				
				currentRecord.state = 1;
				try {
					recordersDao.update(currentRecord);
				} catch (SQLException e3) {
					e3.printStackTrace();
				}
				Activity activity = getActivity();
				if (activity != null) {
					activity.sendBroadcast(new Intent("refreshs"));
				}
			}
					
		} catch (Exception e) {
			e.printStackTrace();
			MyApp_.getInstance().eventBus.post(new LabeledText(
					"服务器无响应或者数据异常"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		stopAllRecording();
		if (tipWindow != null && tipWindow.isShowing()) {
			tipWindow.dismiss();
		}
		// Releases the wake lock acquired in onResume.
		wakeLock.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Recording restarts only if still armed.
		if (isArmed) {
			startRecording();
		}
		wakeLock.acquire();
	}

	@Click
	void onRecordClick() {
		// Refused while audioRecorder.b() returns true; otherwise it opens RecorderActivity_ and
		// finishes the host when backStackState is 1.
		if (audioRecorder != null && audioRecorder.b()) {
			MyApp_.getInstance()
					.showToast("当前正在录制，请先结束录制。");
		} else {
			Intent intent = new Intent();
			intent.setClass(getActivity(), RecorderActivity_.class);
			startActivity(intent);
			if(recordActivity.backStackState==1){
				recordActivity.finish();
			}	
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// With backStackState 1 the host returns to its home fragment; the service is flushed only
		// when enabled and connected.
		if(recordActivity.backStackState==1){
			recordActivity.showHomeFragment();
		}
		if (!thriftEnabled || thriftService == null) {
			return;
		}
		thriftService.flush();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The service is closed only if connected, and unbound whenever it was bound.
		if (thriftEnabled && thriftService != null) {
			thriftService.close();
		}
		if (thriftConnection != null) {
			getActivity().unbindService(thriftConnection);
		}
		if (fetalRecords != null) {
			fetalRecords.clear();
			fetalRecords = null;
		}
		if(fhrProcessor != null){
			fhrProcessor.clear();
			fhrProcessor = null;
		}
		// Balances the OpenHelperManager.getHelper call made when the DAOs were created.
		OpenHelperManager.releaseHelper();
	}
}
