/*
 * Extends the baby-change screen to bind its views, attach click listeners and defer selectWeek to
 * the main thread. onCreate installs this activity's notifier around the superclass onCreate,
 * restores the previous one, then sets the layout, which fires onViewChanged. That callback fills
 * the back button, title, pager and gallery fields, wires the back, left and right views, then
 * calls init. selectWeek only posts a runnable; the superclass version is reached through
 * superSelectWeek.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyChangeActivity_ extends BabyChangeActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Main-looper handler, so work posted by selectWeek runs on the UI thread.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.fragment_babychange);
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
		backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
		title = ((TextView) hasViews.findViewById(R.id.title));
		viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
		gallery = ((Gallery) hasViews.findViewById(R.id.gallery));
		{
			View view = hasViews.findViewById(R.id.backButton);
			if (view!= null) {
				// Each listener is attached only when its view exists in the layout, so a missing
				// id is skipped silently.
				view.setOnClickListener(new BabyChangeSubmitClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.left);
			if (view!= null) {
				view.setOnClickListener(new BabyChangeClickListener1(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.right);
			if (view!= null) {
				view.setOnClickListener(new BabyChangeClickListener2(this));
			}
		}
		init();
	}

	/**
	 * Static, package-visible route to the superclass selectWeek for code outside this class;
	 * calling selectWeek here would only post again.
	 */
	static void callSuperSelectWeek(BabyChangeActivity_ activity) {
		activity.superSelectWeek();
	}

	@Override
	void selectWeek() {
		// The work is posted, not run directly, so selectWeek returns at once and the week is
		// selected on a later pass of the main loop, even when called from the UI thread.
		handler_.post(new BabyChangeReloadRunnable(this));
	}

	private void superSelectWeek() {
		super.selectWeek();
	}

}
