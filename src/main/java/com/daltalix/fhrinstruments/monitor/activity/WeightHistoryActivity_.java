/*
 * Wires up the history screen. onCreate injects the service and sets the layout, which notifies
 * onViewChanged; that binds the list from lv_weight_history and then runs the parent's isListEmpty
 * setup.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightHistoryActivity_ extends WeightHistoryActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The new notifier is current only during bean injection and the parent's onCreate, so the
		// registration in injectBeans targets it. The old notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		injectBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_weight_history);
	}

	private void injectBeans(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		weightService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Below platform level 5 the framework does not call onBackPressed for the back key, so
		// the first press without repeats calls it here. The key event is still passed on to the
		// parent.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The field must be bound before isListEmpty runs, because that method sets listeners and
		// the adapter on it right away.
		listView19 = (PullToRefreshListView) hasViews.findViewById(R.id.lv_weight_history);
		isListEmpty();
	}

}
