/*
 * Subclass that binds FormManageActivity's pager and two tab views to its layout. onCreate makes
 * this class's notifier current while init_ registers the activity and the superclass onCreate
 * runs, restores the previous notifier, then sets the layout. Each setContentView overload fires
 * the notifier, whose onViewChanged looks up the views and calls initView.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FormManageActivity_ extends FormManageActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after super.onCreate returns, so the view fields are still null while it runs.
		setContentView(R.layout.activity_form_manage);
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
		viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
		// leftTabs and rightTabs are read from the btn_left and btn_right ids, so renaming those
		// ids in the layout needs a change here.
		leftTabs = ((LinearLayout) hasViews.findViewById(R.id.btn_left));
		rightTabs = ((LinearLayout) hasViews.findViewById(R.id.btn_right));
		initView();
	}

}
