/*
 * Wires HealthRemindSettingActivity at run time. It swaps in its own view notifier around
 * super.onCreate and then sets the layout. Each setContentView variant fires onViewChanged, which
 * binds the two reminder rows, gives each one its own click handler and finally calls initViews.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HealthRemindSettingActivity_ extends HealthRemindSettingActivity implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in init_ goes to this instance's notifier; the previous notifier is put
		// back right after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout fires onViewChanged, which binds the rows and runs initViews.
		setContentView(R.layout.activity_hospital_remind_setting);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		foodAlarmItem = ((RelativeLayout) hasViews.findViewById(R.id.food_alarm_item));
		antenatalAlarmItem = ((RelativeLayout) hasViews.findViewById(R.id.antenatal_alarm_item));
		// Each row gets a listener only if it exists in the layout.
		if (antenatalAlarmItem != null) {
			antenatalAlarmItem.setOnClickListener(new HealthRemindClick(this));
		}
		if (foodAlarmItem != null) {
			foodAlarmItem.setOnClickListener(new HealthRemindClick2(this));
		}
		// Called last so the title setup runs once both rows are bound.
		initViews();
	}

}
