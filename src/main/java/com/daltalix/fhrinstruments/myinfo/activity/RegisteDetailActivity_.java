/*
 * Prepares the registration detail screen in a fixed order: register with this instance's notifier
 * and fetch service, run the base onCreate, then set activity_regist_order_detail. Setting the
 * layout notifies, and onViewChanged looks up eight views into the base class's fields before
 * calling initViews, so initViews can read them all.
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
import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisteDetailActivity_ extends RegisteDetailActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping notifiers makes the registration in init_ land on onViewChangedNotifier_; the
		// old notifier comes back after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_regist_order_detail);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Set before super.onCreate runs.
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
		// Each lookup is cast to the field's type; an id absent from the layout yields null, and a
		// view of another type throws ClassCastException.
		statusText = ((TextView) hasViews.findViewById(R.id.statusText));
		dateText = ((TextView) hasViews.findViewById(R.id.dateText));
		doctorNameText = ((TextView) hasViews.findViewById(R.id.doctorNameText));
		titleText = ((TextView) hasViews.findViewById(R.id.titleText));
		expectText = ((TextView) hasViews.findViewById(R.id.expectText));
		doctorImage = ((SelectableRoundedImageView) hasViews.findViewById(R.id.doctorImage));
		container8 = ((LinearLayout) hasViews.findViewById(R.id.container8));
		cancelButton = ((Button) hasViews.findViewById(R.id.cancelButton));
		// Runs last, after every field above is assigned.
		initViews();
	}

}
