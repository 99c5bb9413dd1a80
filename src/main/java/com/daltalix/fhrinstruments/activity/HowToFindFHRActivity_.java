/*
 * Extends the help screen to inject its service, bind its list and picture, wire two clicks and
 * move loadImage onto the main thread. onCreate installs this activity's notifier around init_ and
 * the superclass onCreate, restores the previous one, then sets the layout, which fires
 * onViewChanged. That callback stores the list and image view, attaches listeners to the play
 * button and the picture, then calls initView. loadImage only posts work carrying the url; the
 * superclass version is reached through superLoadImage.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HowToFindFHRActivity_ extends HowToFindFHRActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Main-looper handler, so image loading requested from any thread reaches the UI thread.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_howtolookforfhr);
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
		listView = ((ListView) hasViews.findViewById(R.id.listView));
		pictureView = ((ImageView) hasViews.findViewById(R.id.pictureView));
		{
			View view = hasViews.findViewById(R.id.playButton);
			if (view!= null) {
				// The play button gets a listener without being stored in a field; it is wired
				// only if the layout contains it.
				view.setOnClickListener(new HowToFindClickListener1(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.pictureView);
			if (view!= null) {
				view.setOnClickListener(new HowToFindClickListener2(this));
			}
		}
		initView();
	}

	/**
	 * Static, package-visible route to the superclass loadImage with the same url; calling
	 * loadImage here would only post again.
	 */
	static void callSuperLoadImage(HowToFindFHRActivity_ activity, String url) {
		activity.superLoadImage(url);
	}

	@Override
	void loadImage(String url) {
		// The url is handed to the posted runnable, so the load happens on the UI thread on a
		// later pass of the loop and this call returns at once.
		handler_.post(new HowToFindRunnable(this, url));
	}

	private void superLoadImage(String url) {
		super.loadImage(url);
	}

}
