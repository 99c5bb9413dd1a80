/*
 * Extends the feedback screen with service injection, view binding and one click handler. init_
 * assigns the service before the superclass onCreate, with this activity's notifier installed for
 * that span and restored afterwards. Setting the layout fires onViewChanged, which stores the two
 * text fields and the submit button, attaches the submit listener and then calls initViews. Every
 * setContentView variant triggers this binding again.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_ extends FeedBackActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_feedback);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Set before super.onCreate, so the superclass onCreate can already use the service.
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
		contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
		contactEdit = ((EditText) hasViews.findViewById(R.id.contactEdit));
		// The button is both stored and wired; a second lookup of the same id gives the same view.
		submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
		{
			View view = hasViews.findViewById(R.id.submitButton);
			if (view!= null) {
				// Attached only if the view exists, so a layout without submitButton gets no
				// handler and no error.
				view.setOnClickListener(new FeedBackSubmitClickListener(this));
			}
		}
		// Runs after binding, so initViews sees all three fields and the listener in place.
		initViews();
	}

}
