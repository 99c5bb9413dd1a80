/*
 * Plays back a saved recording from filePath alongside a horizontally scrolling chart built from a
 * JSON list read at jsonPath, keeping the displayed rate, the elapsed time and a seek bar in step
 * with a MediaPlayer. After the views are bound, init reads the intent extras and builds the
 * title, info rows and chart, then loadData parses the list on a background thread and hands it to
 * showData. The playToggle checkbox drives the state held in playState: unchecked means play and
 * checked means pause, and each branch of onPlayCheckedChanged acts by the current state. Each
 * list entry covers half a second of displayed time, so the 500 ms Timer ticks once per entry.
 * onResume and onPause, together with the headset callbacks at the end, switch the audio mode for
 * playback and restore it afterwards.
 */
package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.buihha.audiorecorder.HeadSetUnit;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.BitmapUtils;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ShareDailog;
import com.daltalix.fhrinstruments.widget.chart.ChartPlayView;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class PlayRecorderWavActivity extends TopBaseActivity implements
		com.buihha.audiorecorder.e {

	// --------------------------------------------------
	// Vars
	// --------------------------------------------------
	/** MediaPlayer */
	MediaPlayer mediaPlayer;
	private int type = 0;
	/** 心率数据 */
	ArrayList<Integer> timeList;
	// Timer
	Timer timer = null;
	/**
	 * Read from the intent; setupTitle adds the top-bar share button only when this is non-empty.
	 */
	String shareUrl;
	/** 播放状态 */
	private int playState = 0;// 0 初始，1 播放

	// 2 暂停，3 播放结束
	/** 缩放动画 **/
	ScaleAnimation aniRotate;
	/** 滚动位置距离 */
	int scrollPosition = 0;
	/** 图表图片缓存 **/
	private Bitmap drawingCache = null;
	/**
	 * Record list JSON from the "FmJson" extra, parsed by loadData; it may be null, in which case
	 * Gson yields a null list and showData leaves the record count unset.
	 */
	private String fmJson;
	// 记录列表
	private ArrayList<FetalRecord> recordList;
	/** 分享dialog */
	ShareDailog shareDialog;
	/** 耳机控制接口 */
	private HeadSetUnit headSetUnit;
	/** 在使用声音模式 */
	private int savedAudioMode;
	/** 声音模式是否已被修改 */
	private boolean audioModeChanged;

	/**
	 * Shown in dateText and, through the play_time string, in addTimeText.
	 */
	private String addTime;

	// --------------------------------------------------
	// Lifecycle
	// --------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The screen-bright wake lock is acquired in onResume and released in onPause, so each
		// acquire is paired with one release while the screen stays lit during playback.
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"My Tag");

		shareDialog = new ShareDailog(this, false);

		// headset
		headSetUnit = new HeadSetUnit(this);
		headSetUnit.a((com.buihha.audiorecorder.e) this);
		// onDestroy pairs this setup with headSetUnit.b().
		headSetUnit.a();
	}

	/**
	 * Order matters: readIntentExtras sets shareUrl before setupTitle reads it, and setupInfoViews
	 * and setupChart must create the info rows and chartView before loadData leads to showData
	 * writing into them.
	 */
	@AfterViews()
	void init() {
		this.readIntentExtras();
		this.setupTitle();
		this.setupInfoViews();
		this.setupChart();
		this.initAnimation();
		this.loadData();

	}

	void setupTitle() {
		setTopTitle(R.string.fragment_play_title);
		setBackOn();

		// Without a share URL the top bar gets no share button.
		if (!TextUtils.isEmpty(shareUrl))
			setRight(R.drawable.selector_top_share_, new PlayRecorderShareClickListener(
					this));

		setLeft(R.drawable.selector_top_back, new PlayRecorderClickListener(this));
		String str = getString(R.string.record_fhr_title);
		SpannableString tipString = new SpannableString(str);
		// The first three characters keep the default style; from index 3 to the end the text is
		// grey and 60% of normal size.
		tipString.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.text_color_black_919191)), 3, str.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipString.setSpan(new RelativeSizeSpan((float) 0.6), 3, str.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tipText.setText(tipString);
	}

	/**
	 * Also called when replaying from the ended state; removeAllViews drops the previous chart so
	 * waveScroll holds a single fresh chartView.
	 */
	void setupChart() {
		chartView = new ChartPlayView(this);
		Logger.debug("--------------->" + chartView.getViewWidth());
		waveScroll.removeAllViews();
		waveScroll.addView(chartView);
		ChartPlayView chartGrid = new ChartPlayView(this, true);
		chartContainer.addView(chartGrid);
	}

	void readIntentExtras() {
		type = getIntent().getIntExtra("type", 0);
		fmJson = getIntent().getStringExtra("FmJson");
		filePath = getIntent().getStringExtra("filePath");
		jsonPath = getIntent().getStringExtra("jsonPath");
		addTime = getIntent().getStringExtra("addTime");
		shareUrl = getIntent().getStringExtra("shareUrl");
		// The ask button stays visible unless the caller passes "ask" as false.
		if (!getIntent().getBooleanExtra("ask", true)) {
			askText.setVisibility(View.GONE);
		}
	}

	void resetPlayback() {
		minutes = 0;
		seconds = 0;
		prepareMediaPlayer();
	}

	/**
	 * The seek bar's maximum is the duration in milliseconds, so its progress values are player
	 * positions; on any failure releasePlayer leaves mediaPlayer null, which onPlayCheckedChanged
	 * tests to undo the start.
	 */
	void prepareMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnErrorListener(new PlayRecorderErrorListener(this));
		mediaPlayer
				.setOnCompletionListener(new PlayRecorderCompletionListener(
						this));

		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			progressBar.setMax(mediaPlayer.getDuration());
			progressBar.setOnSeekBarChangeListener(new PlayRecorderSeekListener(
					this));
		} catch (Exception e) {
			Logger.error("准备mediaPlay出错", e);
			releasePlayer();
		}

	}

	/** 播放起始位子 */
	private int playIndex = 0;

	/**
	 * Advances one list entry per call and scrolls the chart to it; past the last entry it ends
	 * playback, which resets playIndex to 0.
	 */
	void playNextStep() {
		if (playIndex >= timeList.size()) {
			onPlaybackEnd();
		} else {
			scrollAndUpdate(timeList.get(playIndex).intValue(), playIndex);

			playIndex++;
		}
	}


	public void setPlayState(int state) {
		playState = state;
	}

	/** 播放结束，回到起点 */
	@UiThread
	void onPlaybackEnd() {
		Logger.debug("还没被调用。。。");
		playIndex = 0;
		currentTimeText.setText(totalTimeText.getText());
		if (playToggle.isChecked()) {
			Logger.debug("## 选中 #");
			playState = 0;
			releasePlayer();
		} else {
			Logger.debug("## 未选中 #");
			playState = 3;
			playToggle.setChecked(true);
		}
	}

	@UiThread
	void scrollAndUpdate(int count, int index) {
		scrollToIndex(index);
		refreshPosition(false);
	}

	@UiThread
	protected void updateProgress(float factor) {
		refreshPosition(true);
	}

	/** 拖动图表后，按滚动位置刷新数据并跳转播放位置 */
	@UiThread
	protected void onSeekTick() {
		int index = getScrollIndex();
		// A zero value shows a blank field rather than "0".
		if (timeList.get(index).intValue() == 0) {
			setInfoValue(1, "");
		} else {
			setInfoValue(1, "" + String.valueOf(timeList.get(index)));
		}
		updateTimeText(index);
		if (mediaPlayer != null && playState != 0 && playState != 3) {
			if (index >= timeList.size() - 1) {
				onPlaybackEnd();
			} else {
				playIndex = index;
				mediaPlayer.seekTo((int) (index * 1.0F
						/ (timeList.size() - 1) * mediaPlayer.getDuration()));
				if (playState == 1) {
					startTimer();
					mediaPlayer.start();
				}
			}
		}
	}

	/** 按滚动位置刷新心率和时间，位置变化时可停止计时 */
	private void refreshPosition(boolean stopIfMoved) {
		int index = getScrollIndex();
		if (timeList.get(index).intValue() == 0) {
			setInfoValue(1, "");
		} else {
			setInfoValue(1, "" + String.valueOf(timeList.get(index)));
		}
		updateTimeText(index);
		if (index != playIndex && stopIfMoved) {
			stopTimer();
		}
	}

	/** 当前滚动位置对应的数据下标 */
	public int getScrollIndex() {
		int count = (int) (waveScroll.getScrollX() / chartView.getPerX());
		Logger.debug("未被整除了。。。");
		Logger.debug("count------------------>" + count);
		if (count >= timeList.size()) {
			count = timeList.size() - 1;
		} else if (count < 0) {
			count = 0;
		}
		return count;
	}

	/**
	 * Unchecked means play and checked means pause. In state 0 a failed prepare sets the state
	 * back to 0 and re-checks the toggle; that re-entry hits the checked branch, which has no case
	 * 0, so nothing else runs.
	 */
	@CheckedChange
	void onPlayCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Logger.debug("isChecked----------->" + isChecked);
		Logger.debug("state----------->" + playState);
		if (!isChecked) {

			Logger.debug("播放状态    ----------->播放");
			switch (playState) {
			case 0:
				// 是否在画图
				setPlayState(1);
				// showData is posted to the main thread, so the chart is drawn after this handler
				// returns.
				if (!chartView.isDrawn()) {
					showData(timeList, recordList);
				}
				this.resetPlayback();
				if (mediaPlayer == null) {
					setPlayState(0);
					playToggle.setChecked(true);
					break;
				}
				resetScroll();
				mediaPlayer.start();
				startProgressUpdates();
				startTimer();

				break;
			// Resuming from pause continues from the player's current position.
			case 2:
				setPlayState(1);
				startTimer();
				mediaPlayer.start();
				break;
			// Replays after the end with a new chart, a zeroed seek bar and a new player.
			case 3:
				setupChart();
				stopProgressUpdates(true);
				setPlayState(1);
				startTimer();
				this.resetPlayback();
				if (mediaPlayer == null) {
					stopTimer();
					setPlayState(0);
					playToggle.setChecked(true);
				}
				break;
			}
		} else {
			Logger.debug("播放状态    ----------->暂停");
			switch (playState) {
			// Pauses only if the player is really playing; otherwise the state stays 1.
			case 1:
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						setPlayState(2);
						stopTimer();
						mediaPlayer.pause();
					}
				}
				break;
			case 3:
				releasePlayer();
				chartView.setDrawed(false);
				stopTimer();
				setPlayState(0);
				break;
			}
		}

	}

	/**
	 * Does nothing when no player exists, so it can be called repeatedly; the null left afterwards
	 * is what callers test.
	 */
	private void releasePlayer() {
		Logger.debug("mediaplayer---------->被回收");
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/** 重设图表坐标 **/
	private void resetScroll() {
		waveScroll.scrollTo(0, waveScroll.getScrollY());
	}

	/**
	 * Rounding up keeps the round trip exact with getScrollIndex's truncation: perX 2.5 and index
	 * 3 give 7.5 and then 8, and 8 / 2.5 = 3.2 maps back to 3, whereas 7 would map to 2.
	 */
	void scrollToIndex(int index) {
		waveScroll.scrollTo(
				(int) Math.ceil((index * chartView.getPerX())) ,
				waveScroll.getScrollY());
	}

	/**
	 * First run after 500 ms, then every 500 ms, one tick per half-second entry. A cancelled Timer
	 * cannot be reused, which is why stopTimer nulls it so the next start builds a new one.
	 */
	void startTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new PlayRecorderTimerTask(this), 500, 500);
	}

	void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** 是否mediaPlay在播放 */
	private boolean playing;

	/**
	 * The subclass posts each call 100 ms later, so the self-call becomes a polling loop that runs
	 * until stopProgressUpdates clears playing.
	 */
	@UiThread
	void updateSeekBar() {
		if (mediaPlayer != null) {
			progressBar.setProgress(mediaPlayer.getCurrentPosition());
		}

		if (playing) {
			updateSeekBar();
		}
	}

	private void startProgressUpdates() {
		playing = true;
		updateSeekBar();
	}

	private void stopProgressUpdates(boolean reset) {
		playing = false;
		if (reset)
			progressBar.setProgress(0);
	}

	/**
	 * Runs off the main thread. A missing path, an empty file or JSON that cannot be parsed shows
	 * a toast and closes the activity before anything is drawn.
	 */
	@Background
	void loadData() {
		if (jsonPath == null) {
			MyApp_.getInstance().showToast("数据异常");
			finish();
			return;
		}
		String dataJson = FileUtil.readFile(jsonPath);
		if (TextUtils.isEmpty(dataJson)) {
			MyApp_.getInstance().showToast("数据异常");
			finish();
			return;
		}
		try {
			Gson gson = new Gson();
			timeList = gson.fromJson(dataJson,
					new PlayRecorderIntListType(this).getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			timeList = null;
		}
		if (timeList == null) {
			MyApp_.getInstance().showToast("数据异常");
			finish();
			return;
		}
		try {
			Gson gson = new Gson();
			// A null fmJson gives a null recordList, which showData tolerates.
			recordList = gson.fromJson(fmJson,
					new PlayRecorderRecordListType(this).getType());

			showData(timeList, recordList);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();

		}
	}
	/**
	 * Total seconds are size / 2, so 1250 entries give 625 s, shown as "10:25". Info row 0 gets
	 * the time, row 1 the rate at the current position, and row 2 the record count.
	 */
	@UiThread
	void showData(ArrayList<Integer> timeList,
			ArrayList<FetalRecord> recordList) {
		chartView.setPoints(timeList);
		// 添加标注
		chartView.setRecords(recordList);

		int second = timeList.size() / 2;
		String totalTime = DensityUtil.formatTwoDigits(second / 60) + ":"
				+ DensityUtil.formatTwoDigits(second % 60);

		this.setInfoValue(0, totalTime);
		totalTimeText.setText(totalTime);
		// The rate shown is the one at the chart's position.
		refreshPosition(false);
		if (recordList != null) {
			this.setInfoValue(2, "" + recordList.size());
		}
	}


	/**
	 * Converts an entry index to mm:ss and keeps minutes and seconds in fields; index 245 gives
	 * 122 s, shown as "02:02".
	 */
	@UiThread
	void updateTimeText(int count) {
		int second = count / 2;
		minutes = second / 60;
		seconds = second % 60;
		currentTimeText.setText(DensityUtil.formatTwoDigits(minutes) + ":"
				+ DensityUtil.formatTwoDigits((seconds)));
	}

	/** 分钟 */
	int minutes;
	/** 秒钟 */
	int seconds;

	void initAnimation() {
		dateText.setText(addTime);

		waveScroll.setOnTouchListener(new PlayRecorderTouchListener(this));
		aniRotate = (ScaleAnimation) AnimationUtils.loadAnimation(this,
				R.anim.fetal_scale);
	}

	/**
	 * Takes a snapshot of the whole chart container, including the grid, and writes it as temp.png
	 * in the recording's folder; tempFile is read afterwards by onShareClick.
	 */
	private void saveChartImage() {
		chartContainer.setDrawingCacheEnabled(true);
		drawingCache = chartContainer.getDrawingCache(true);
		Logger.debug("bitmap------->" + drawingCache);

		tempFile = new File(new File(filePath).getParent() + File.separator
				+ "temp.png");
		BitmapUtils.saveBitmap(drawingCache, tempFile.getPath());
		chartContainer.destroyDrawingCache();
	}

	

	/**
	 * The super call is omitted; stopAndExit stops the timer and player and then finishes itself.
	 */
	@Override
	public void onBackPressed() {
		stopAndExit();
	}

	void stopAndExit() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}

		finish();
	}

	/** 电源管理 */
	PowerManager powerManager;
	/** 电源唤醒锁 */
	PowerManager.WakeLock wakeLock;

	@Override
	protected void onResume() {
		super.onResume();
		// Speaker routing is changed only when a wired headset is plugged in at resume.
		if (isHeadsetPlugged()) {

			setupAudioForPlayback();
		}
		wakeLock.acquire();
	}

	boolean isHeadsetPlugged() {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		return am.isWiredHeadsetOn();
	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
		// Restores the audio mode only if this activity changed it.
		if (audioModeChanged) {
			restoreAudioMode();
		}
		if (mediaPlayer != null) {
		}
	}

	/** 图表View */
	private ChartPlayView chartView;
	/** 上次保存文件 */
	private String filePath;
	/** 上次保存数据 */
	private String jsonPath;
	/** 分享临时文件 */
	private File tempFile;
	@ViewById
	FrameLayout chartContainer;
	@ViewById
	CheckBox playToggle;
	@ViewById
	TextView currentTimeText;
	@ViewById
	TextView dateText;
	@ViewById
	LinearLayout infoContainer;
	@ViewById
	HorizontalScrollView waveScroll;
	@ViewById
	TextView tipText;
	@ViewById
	TextView totalTimeText;
	@ViewById
	SeekBar progressBar;
	@ViewById
	TextView addTimeText;
	@Override
	public void onResult(Result<?> r) {

	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	// --------------------------------------------------
	// UI
	// --------------------------------------------------

	/**
	 * 咨询按钮
	 */
	@ViewById
	TextView askText;

	/**
	 * infoContainer needs at least three RecorderDateSmallViewGroup children: index 0 is time, 1
	 * heart rate and 2 fetal movement, the same indexes that setInfoValue writes.
	 */
	private void setupInfoViews() {

		addTimeText.setText(getString(R.string.play_time, addTime));
		// Options
		IndicatorItem checkItem3 = new IndicatorItem(
				getString(R.string.record_fetalMove),
				getString(R.string.record_fetalMove_tip), "0", "次",
				R.drawable.fetal);
		IndicatorItem checkItem2 = new IndicatorItem(
				getString(R.string.record_harteRate),
				getString(R.string.record_fhr_range), "0", "BPM",
				R.drawable.fetal_heart_rate);
		IndicatorItem checkItem1 = new IndicatorItem(
				getString(R.string.record_test_Time), "", "00:00", "",
				R.drawable.fetal_time);

		IndicatorItem checkItems[] = { checkItem1, checkItem2, checkItem3 };

		for (int i = 0; i < checkItems.length; i++) {
			RecorderDateSmallViewGroup itemView = (RecorderDateSmallViewGroup) infoContainer
					.getChildAt(i);
			itemView.setView(checkItems[i]);

		}

		updateTimeText(0);
		progressBar.setProgress(0);
	}

	private void setInfoValue(int itemIndex, String text) {
		RecorderDateSmallViewGroup info = (RecorderDateSmallViewGroup) infoContainer
				.getChildAt(itemIndex);
		info.setTvNumber(text);
	}

	/**
	 * While playing, the toggle is unchecked, so flipping it goes through the pause path before
	 * the chart snapshot is taken and AdvisoryActivity_ is opened with its path.
	 */
	@Click
	void onShareClick() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			playToggle.setChecked(!playToggle.isChecked());
		}

		saveChartImage();

		Intent intent = new Intent();
		intent.setClass(this, AdvisoryActivity_.class);
		intent.putExtra("filePath", tempFile.getAbsolutePath());
		startActivity(intent);
	}

	private void setupAudioForPlayback() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Saves the original mode only on the first change, so repeated calls don't overwrite it
		// with MODE_IN_COMMUNICATION.
		if (!audioModeChanged) {
			savedAudioMode = audioManager.getMode();
		}
		audioModeChanged = true;
		Logger.debug("--------------------" + savedAudioMode);

		audioManager.setMicrophoneMute(false);
		audioManager.setSpeakerphoneOn(true);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

	}

	void restoreAudioMode() {
		Logger.debug("将声音模式复原。。。");
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.setMode(savedAudioMode);
		audioManager.setSpeakerphoneOn(false);
		audioModeChanged = false;
	}

	// ---------------------------------#

	@Override
	public void a() {
		restoreAudioMode();

	}

	@Override
	public void a(boolean isHasMic) {
		if (isHasMic) {
			setupAudioForPlayback();
		}

	}

	@Override
	public void b() {

	}

	// ---------------------------------#
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopTimer();
		stopProgressUpdates(false);
		releasePlayer();
		headSetUnit.b();
	}
}
