/*
 * Wires AgeSetActivity to activity_age_set: it injects the ApiService, inflates the layout, binds
 * the ruler, age text, confirm button and ruler container by id, and then runs initViews.
 * initBeans runs before the parent's onCreate while this instance's notifier is current, so its
 * registration attaches here. Every setContentView overload then triggers onViewChanged.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgeSetActivity_ extends AgeSetActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewNotifier);
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the global notifier is restored; notification goes through the
		// instance field.
		setContentView(R.layout.activity_age_set);
	}

	private void initBeans(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		commentService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewNotifier.notifyViewChanged(this);
	}

	/**
	 * All four fields are set before initViews runs, since initViews uses each of them directly.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		ruler = (ObserveHorizontalScrollView) hasViews
				.findViewById(R.id.rule);
		ageText = (TextView) hasViews.findViewById(R.id.et_age);
		confirmButton = (Button) hasViews
				.findViewById(R.id.bt_confirm);
		rulerContainer = (LinearLayout) hasViews
				.findViewById(R.id.scale_container);
		initViews();
	}

}
