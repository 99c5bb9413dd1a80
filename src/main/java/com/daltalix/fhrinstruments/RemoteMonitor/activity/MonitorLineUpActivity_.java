/*
 * Concrete subclass that is the activity actually started; it injects the shared service and binds
 * the three text views before the parent's init runs. onCreate installs its own view-change
 * notifier around super.onCreate, takes queueService from ServiceSingleton and then sets the
 * layout. Each setContentView overload fires onViewChanged, which looks the views up by id and
 * calls init. As a result, init and its queue request run each time content is set. IntentBuilder_
 * builds intents aimed at this class.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class MonitorLineUpActivity_ extends MonitorLineUpActivity
	implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only while init_ and super.onCreate run, so the registration
		// in init_ lands on this activity's notifier. The previous notifier is restored
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set last, so the service is already assigned when onViewChanged triggers
		// init and its first queue request.
		setContentView(R.layout.activity_maternity_centers);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		queueService = ServiceSingleton.getInstance(this);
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
		queueNumberView = ((TextView) hasViews.findViewById(R.id.queue_number));
		timeView = ((TextView) hasViews.findViewById(R.id.time));
		hospitalView = ((TextView) hasViews.findViewById(R.id.hospital));
		// init runs only after all three views are bound, so a queue reply arriving later can fill
		// them.
		init();
	}

	public static class IntentBuilder_
		extends ActivityIntentBuilder<IntentBuilder_>
	{

		public IntentBuilder_(Context context) {
			super(context, MonitorLineUpActivity_.class);
		}

		@Override
		public void startForResult(int requestCode) {
			// Only an Activity can receive a result. For any other context the screen is simply
			// started and requestCode is dropped.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
		}

	}
}
