/*
 * Subclass that binds MyGoldCoinActivity's coin views and sign button to its layout. onCreate
 * makes this class's notifier current while init_ registers the activity and sets the coin
 * service, runs the superclass onCreate, restores the previous notifier, then sets the layout.
 * Each setContentView overload fires the notifier, whose onViewChanged binds the fields, attaches
 * the sign click listener and calls setupViews.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGoldCoinActivity_ extends MyGoldCoinActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after super.onCreate returns, so the view fields are still null while it runs.
		setContentView(R.layout.activity_mygoldcoin);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate runs, so it is already set when the superclass onCreate
		// executes.
		coinService = ServiceSingleton.getInstance(this);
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
		goldText = ((TextView) hasViews.findViewById(R.id.gold_text));
		signButton = ((LinearLayout) hasViews.findViewById(R.id.sign_button));
		statusText = ((TextView) hasViews.findViewById(R.id.status_text));
		rewardText = ((TextView) hasViews.findViewById(R.id.reward_text));
		insistLayout = ((RelativeLayout) hasViews.findViewById(R.id.insist_layout));
		shareLayout = ((RelativeLayout) hasViews.findViewById(R.id.share_layout));
		babyPlanLayout = ((RelativeLayout) hasViews.findViewById(R.id.baby_plan_layout));
		{
			// Looks up the same sign_button id as signButton above, so the listener goes on that
			// same view, and only if the layout has it.
			View view = hasViews.findViewById(R.id.sign_button);
			if (view!= null) {
				view.setOnClickListener(new MyGoldCoinClickListener(this));
			}
		}
		// Runs last, after the fields and the click listener are in place.
		setupViews();
	}

}
