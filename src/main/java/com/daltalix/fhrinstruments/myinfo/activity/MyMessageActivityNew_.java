/*
 * Subclass that wires up MyMessageActivityNew for the annotation framework. In onCreate it
 * registers itself with its own view notifier and injects the service singleton. Each
 * setContentView overload then fires that notifier, which calls onViewChanged. That method binds
 * listView and runs initViews. IntentBuilder_ builds the intent that launches this activity.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class MyMessageActivityNew_ extends MyMessageActivityNew implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While super.onCreate runs, this activity's notifier replaces the static one, so the
		// registration in init_ goes to it. The previous notifier is put back afterward.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier is restored and triggers onViewChanged. By then messageService
		// is injected, so initViews can send the request.
		setContentView(R.layout.activity_msglist_item);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		messageService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView call notifies again, so each call reruns initViews: it builds a new
		// adapter and resends the request.
		viewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Below SDK 5, a first, non-repeated back press calls onBackPressed directly. It then
		// still falls through to the superclass handling.
		if ((SdkVersionHelper.getSdkInt()< 5) && (keyCode ==  KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// listView has to be bound before initViews runs, because initViews sets the adapter on
		// it.
		listView = ((ListView) hasViews.findViewById(R.id.listView));
		initViews();
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

		public IntentBuilder_(Context context) {
			super(context, MyMessageActivityNew_.class);
		}

		@Override
		public void startForResult(int requestCode) {
			// Only an Activity context can start for a result. Any other context starts the
			// activity without the requestCode.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
		}
	}
}
