/*
 * Extends the recorder screen so that setting its layout adds the cloud-list fragment. onCreate
 * installs this activity's notifier around init_ and the superclass onCreate, restores the
 * previous one, then sets the layout. Any setContentView variant fires onViewChanged, which binds
 * no fields here and only calls addCloudListFragment.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderActivity_ extends RecorderActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_recorderlist);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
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
		// Runs once per setContentView call, so content set again after onCreate leads to another
		// addCloudListFragment call.
		addCloudListFragment();
	}

}
