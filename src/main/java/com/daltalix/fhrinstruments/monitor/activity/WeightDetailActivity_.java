/*
 * Adds the wiring the parent's annotations need. onCreate injects the service from
 * ServiceSingleton, each setContentView overload notifies this class, and onViewChanged then hooks
 * up the category click and runs init. showItems and handleMessage become posts to a main-looper
 * handler, and prepareItems is queued on BackgroundExecutor. The posted runnables and the task
 * reach the parent's bodies through the forwarding methods at the end of the class.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NewApi")
public final class WeightDetailActivity_ extends WeightDetailActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fresh notifier is current only while beans are injected and the parent's onCreate
		// runs, so the registration in injectBeans lands on this activity's notifier. The previous
		// notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		injectBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout fires onViewChanged, which runs init, so the service must already be
		// injected by this call.
		setContentView(R.layout.activity_record_weight_detail);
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
	public void onViewChanged(HasViews hasViews) {
		View view_category = hasViews.findViewById(R.id.iv_category);
		if (view_category != null) {
			view_category.setOnClickListener(new WeightDetailClickListener(this));
		}
		// init runs on every content-view change, not just once, because all three setContentView
		// overloads notify.
		init();
	}

	@Override
	public void showItems(final IndicatorItem[] items) {
		handler.post(new WeightDetailSegmentsRunnable(this, items));
	}

	@Override
	public void handleMessage(final Message msg) {
		handler.post(new WeightDetailMessageRunnable(this, msg));
	}

	@Override
	public void prepareItems() {
		BackgroundExecutor.execute(new WeightDetailLoadTask(this, "", 0, ""));
	}

	// The posted runnables and the background task run the parent's bodies through these.
	void superShowItems(IndicatorItem[] items) {
		super.showItems(items);
	}

	void superHandleMessage(Message msg) {
		super.handleMessage(msg);
	}

	void superPrepareItems() {
		super.prepareItems();
	}

}
