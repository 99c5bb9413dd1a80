/*
 * Subclass that binds ConsultActivity's pager and two tab rows to its layout. onCreate makes this
 * class's notifier current while init_ registers the activity and the superclass onCreate runs,
 * restores the previous notifier, and only then sets the layout. Each setContentView overload
 * fires the notifier, which calls onViewChanged to look up the three views and then initView.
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

public final class ConsultActivity_ extends ConsultActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after super.onCreate returns, so pager and both tab fields are still null while it
		// runs.
		setContentView(R.layout.activity_consult);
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
		// An id missing from the layout leaves its field null, and initView receives it as is.
		pager = ((ViewPager) hasViews.findViewById(R.id.pager));
		leftTabs = ((LinearLayout) hasViews.findViewById(R.id.leftTabs));
		rightTabs = ((LinearLayout) hasViews.findViewById(R.id.rightTabs));
		initView();
	}

}
