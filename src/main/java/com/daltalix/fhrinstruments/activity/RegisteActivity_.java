/*
 * Extends the registration screen to inject its account service, bind its views, wire two buttons
 * and drive a countdown. onCreate installs this activity's notifier around init_ and the
 * superclass onCreate, restores the previous one, then sets the layout, firing onViewChanged. That
 * callback fills the inputs, buttons and user-type text, attaches listeners and calls initViews.
 * startCountdown schedules a runnable one second ahead, the superclass step is reached through
 * superStartCountdown, and onDestroy clears anything still pending on the handler.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisteActivity_ extends RegisteActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Main-looper handler shared by startCountdown and onDestroy, so cancelling here removes only
	 * this activity's scheduled steps.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_registe_new);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate, so the superclass onCreate can already use it.
		accountService = ServiceSingleton.getInstance(this);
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
		phoneEdit = ((EditText) hasViews.findViewById(R.id.phoneEdit));
		passwordEdit = ((EditText) hasViews.findViewById(R.id.passwordEdit));
		codeEdit = ((EditText) hasViews.findViewById(R.id.codeEdit));
		submitButton = ((Button) hasViews.findViewById(R.id.submit_btn));
		sendCodeButton = ((Button) hasViews.findViewById(R.id.send_evercode_btn));
		// Any field is null when its id is missing; initViews runs only after all six are
		// assigned.
		userTypeText = ((TextView) hasViews.findViewById(R.id.userTypeText));
		{
			View view = hasViews.findViewById(R.id.submit_btn);
			if (view!= null) {
				// Each button is wired only if present, so a layout without one of these ids loses
				// that action silently.
				view.setOnClickListener(new RegisteClickListener1(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.send_evercode_btn);
			if (view!= null) {
				view.setOnClickListener(new RegisteClickListener2(this));
			}
		}
		initViews();
	}

	/**
	 * Static, package-visible route to the superclass startCountdown; calling startCountdown here
	 * would only schedule another post.
	 */
	static void callSuperStartCountdown(RegisteActivity_ activity) {
		activity.superStartCountdown();
	}

	@Override
	void startCountdown() {
		// One runnable per call, run 1000 ms later on the main thread; repeated calls before it
		// fires queue more than one step.
		handler_.postDelayed(new RegisteReloadRunnable(this), 1000L);
	}

	@Override
	protected void onDestroy() {
		// Removing with a null token drops every pending callback and message, so a scheduled
		// countdown step cannot run after destruction.
		handler_.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void superStartCountdown() {
		super.startCountdown();
	}

}
