/*
 * Wires the settings center screen. Before the base onCreate it registers for view changes and
 * sets service, then it sets activity_settingcenter, which notifies onViewChanged. That callback
 * binds seven views into base-class fields, attaches five click listeners, each built with this
 * activity, and finally calls initView. Because each setContentView overload notifies, replacing
 * the content repeats all of it with new listener objects.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingCenterActivity_ extends SettingCenterActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The listener registered inside init_ joins the current notifier, so this instance's
		// notifier is made current first and the previous one is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_settingcenter);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Available before super.onCreate runs.
		service = ServiceSingleton.getInstance(this);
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
	public void onViewChanged(HasViews hasViews) {
		accountText = ((TextView) hasViews.findViewById(R.id.account_text));
		heartRateText = ((TextView) hasViews.findViewById(R.id.heart_rate_text));
		versionText = ((TextView) hasViews.findViewById(R.id.version_text));
		remindText = ((TextView) hasViews.findViewById(R.id.remind_text));
		autoUploadCheck = ((CheckedTextView) hasViews.findViewById(R.id.auto_upload_check));
		listLayout = ((LinearLayout) hasViews.findViewById(R.id.list_layout));
		logoutButton = ((Button) hasViews.findViewById(R.id.logout_button));
		{
			// Looked up again rather than reusing heartRateText; the null check skips the listener
			// when the layout lacks the id, while the field assignment above just stores null.
			View view = hasViews.findViewById(R.id.heart_rate_text);
			if (view!= null) {
				view.setOnClickListener(new SettingCenterClickListener1(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.remind_text);
			if (view!= null) {
				view.setOnClickListener(new SettingCenterClickListener2(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.auto_upload_check);
			if (view!= null) {
				view.setOnClickListener(new SettingCenterClickListener3(this));
			}
		}
		{
			// update_text gets a listener but is not kept in a field.
			View view = hasViews.findViewById(R.id.update_text);
			if (view!= null) {
				view.setOnClickListener(new SettingCenterClickListener4(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.logout_button);
			if (view!= null) {
				view.setOnClickListener(new SettingCenterClickListener5(this));
			}
		}
		// Runs after all fields and listeners are in place.
		initView();
	}

}
