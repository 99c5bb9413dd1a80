/*
 * A settings screen with music, background and volume check boxes plus a volume seek bar. onResume
 * sets the boxes from the global AppConfig fields and the "BG" preference, and each check change
 * writes back. Music sets AppConfig.isDemo and starts or cancels a one-shot Timer that runs
 * MusicSettingTimerTask after timeoutMillis. Background stores an inverted flag under "BG". Volume
 * sets AppConfig.limit to 40 or 50. Seek bar changes go to MusicSettingSeekBarListener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.daltalix.fhrinstruments.AppConfig;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.util.Timer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MusicSettingActivity extends TopBaseActivity {
	@Bean
	ApiService apiService;
	@ViewById
	CheckBox musicCheckBox, backgroundCheckBox, volumeCheckBox;
	@ViewById
	SeekBar volumeSeekBar;
	int volume;
	/**
	 * 60000 ms: the timer task runs 60 seconds after it is scheduled.
	 */
	int timeoutMillis = 60000;

	@SuppressLint("HandlerLeak")
	Handler handler=new MusicSettingTimerHandler(this);
	private Timer timer;
	private MusicSettingTimerTask timerTask;
	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle("\u97f3\u4e50\u8bbe\u7f6e");
		// The seek bar range is 0 to 40, matching the limit set when the volume box is checked.
		volumeSeekBar.setMax(40);
		volumeSeekBar.setOnSeekBarChangeListener(new MusicSettingSeekBarListener(this));
	}

	void startTimer() {
		// Restarts only while music is checked. Any earlier timer is cancelled first, so just one
		// task stays pending.
		if (musicCheckBox.isChecked()) {
			Log.e("TAG", "=========\u5f00\u59cb\u5b9a\u65f6=========" + timeoutMillis);
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			timer = new Timer();
			timerTask = new MusicSettingTimerTask(this);
			timer.schedule(timerTask, timeoutMillis);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		syncVolumeCheck();
		// "BG" is stored inverted: a true preference means the box is unchecked.
		if (PrefsUtils.getBoolean(this, "BG")) {
			backgroundCheckBox.setChecked(false);
		} else {
			backgroundCheckBox.setChecked(true);
		}
		// setChecked fires onMusicCheckedChange when the state actually changes, so resuming with
		// isDemo true can schedule the timer.
		if (AppConfig.isDemo) {
			musicCheckBox.setChecked(true);
		} else {
			musicCheckBox.setChecked(false);
		}
	}
	
	private void syncVolumeCheck() {
		// Only a limit of exactly 40 counts as checked; any other value unchecks the box.
		if(AppConfig.limit==40){
			volumeCheckBox.setChecked(true);
		}else{
			volumeCheckBox.setChecked(false);
		}
	}

	@CheckedChange
	void onMusicCheckedChange(CompoundButton button, boolean isCheck) {
		if (isCheck) {
			AppConfig.isDemo = true;
			timer = new Timer();
			timerTask = new MusicSettingTimerTask(this);
			Log.e("TAG", "=========\u5f00\u59cb\u5b9a\u65f6=========" + timeoutMillis);
			timer.schedule(timerTask, timeoutMillis);
		} else {
			AppConfig.isDemo = false;
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}

	@CheckedChange
	void onBackgroundCheckedChange(CompoundButton button, boolean isCheck) {
		if (isCheck) {
			PrefsUtils.putBoolean(this, "BG", false);
		} else {
			PrefsUtils.putBoolean(this, "BG", true);
		}
	}
	@CheckedChange
	void onVolumeCheckedChange(CompoundButton button, boolean isCheck) {
		// Unchecked sets the limit to 50 and checked sets it to 40, the value syncVolumeCheck
		// tests for.
		if (!isCheck) {
			AppConfig.limit=50;
		} else {
			AppConfig.limit=40;
		}
	}
	@Override
	public void onResult(Result<?> result) {
		
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}
}
