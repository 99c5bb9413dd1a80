/*
 * Generated subclass that injects the service, sets the real-time layout, binds the views and
 * wires one listener per button for the real-time monitoring list. As in the routine version,
 * onCreate routes listener registration through its own notifier during injection and the parent
 * onCreate. It then restores the previous notifier and sets the layout. That triggers
 * onViewChanged, which binds every field, attaches the click listeners and finally calls initView.
 * onKeyDown adds a branch for old SDK levels and then hands every key to the parent handler.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealTimeMonitorListActivity_ extends RealTimeMonitorListActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		injectServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set only after the parent onCreate, which only calls its own superclass
		// and touches no views.
		setContentView(R.layout.real_time_monitor_second);
	}

	private void injectServices(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The service exists before any lifecycle code of the parent runs.
		remoteService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below Eclair, the first back press also calls onBackPressed. On any level, the parent
		// onKeyDown still runs next and opens the exit dialog for back.
		if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		// The parent always returns false, so this override returns false as well.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The lookups fill the fields that the parent's initView and showRecordValue write to.
		noticeText = (TextView) hasViews.findViewById(R.id.notice_text);
		historyLayout = (LinearLayout) hasViews.findViewById(R.id.history_layout);
		actionLayout = (LinearLayout) hasViews.findViewById(R.id.action_layout);
		glucoseText = (TextView) hasViews.findViewById(R.id.glucose_text);
		bloodPressureText = (TextView) hasViews.findViewById(R.id.blood_pressure_text);
		agreeCheckBox = (CheckBox) hasViews.findViewById(R.id.agree_checkbox);
		extraValueText = (TextView) hasViews.findViewById(R.id.extra_value_text);
		heartRateText = (TextView) hasViews.findViewById(R.id.heart_rate_text);
		temperatureText = (TextView) hasViews.findViewById(R.id.temperature_text);
		weightText = (TextView) hasViews.findViewById(R.id.weight_text);
		submitButton = (Button) hasViews.findViewById(R.id.submit_button);
		{
			// Each view gets its own listener instance built with this activity. A view missing
			// from the layout is skipped without error.
			View view = hasViews.findViewById(R.id.fresh_layout);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListRefreshListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.opt_weight_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListFirstClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.opt_bloodpressure_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListSecondClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.opt_bodytemperature_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListThirdClickListener(this));
			}
		}
		{
			// The pulse and electrocardio buttons are wired here, but the parent's switch has no
			// case for their ids.
			View view = hasViews.findViewById(R.id.opt_takepulse_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListFourthClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.opt_fbloodsugartest_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListFifthClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.opt_electrocardio_btn);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListSixthClickListener(this));
			}
		}
		{
			// submit_button is bound both as a field and as a click target, and the parent's
			// switch sends it to the record screen.
			View view = hasViews.findViewById(R.id.submit_button);
			if (view != null) {
				view.setOnClickListener(new RealTimeMonitorListSeventhClickListener(this));
			}
		}
		// initView comes last because it reads the intent and changes submitButton, actionLayout,
		// historyLayout and noticeText.
		initView();
	}
}
