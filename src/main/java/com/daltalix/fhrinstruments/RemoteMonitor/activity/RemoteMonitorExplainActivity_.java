/*
 * Concrete subclass started for the clinic rule screen. It takes the service from ServiceSingleton
 * and binds listView and loadingView before the parent's init runs. onCreate swaps in its own
 * notifier while registering itself and running super.onCreate, restores the previous notifier,
 * then sets the layout. Every setContentView overload fires onViewChanged, which finds both views
 * by id and calls init. IntentBuilder_ builds intents for this class.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.LoadingView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class RemoteMonitorExplainActivity_ extends RemoteMonitorExplainActivity
	implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This comes after the service assignment and the listener registration, because the
		// resulting onViewChanged calls init, which uses loadingView at once.
		setContentView(R.layout.activity_regist_order_detail);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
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
		listView = ((ExpandableListView) hasViews.findViewById(R.id.listView));
		loadingView = ((LoadingView) hasViews.findViewById(R.id.loadingView));
		// init runs once per setContentView call, so each call creates a new errorView and shows
		// the loading view again.
		init();
	}

	public static class IntentBuilder_
		extends ActivityIntentBuilder<IntentBuilder_>
	{

		public IntentBuilder_(Context context) {
			super(context, RemoteMonitorExplainActivity_.class);
		}

		@Override
		public void startForResult(int requestCode) {
			// Only an Activity can return a result; any other context just starts the screen
			// without requestCode.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
		}

	}
}
