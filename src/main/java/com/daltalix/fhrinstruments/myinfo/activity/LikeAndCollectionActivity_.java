/*
 * Subclass that binds LikeAndCollectionActivity's tabs, pager and header buttons to its layout.
 * onCreate makes this class's notifier current while init_ registers the activity and the
 * superclass onCreate runs, restores the previous notifier, then sets the layout. Each
 * setContentView overload fires the notifier, whose onViewChanged performs six lookups and then
 * calls setupViews.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LikeAndCollectionActivity_ extends LikeAndCollectionActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after super.onCreate returns, so none of the six fields is bound while it runs.
		setContentView(R.layout.activity_like_collection);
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
		// All six lookups finish before setupViews, which receives null for any id the layout
		// lacks.
		likeTab = ((TextView) hasViews.findViewById(R.id.tab_like));
		collectionTab = ((TextView) hasViews.findViewById(R.id.tab_collection));
		viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
		// The casts throw ClassCastException if the layout declares a different view type under
		// the back or action id.
		backButton = ((ImageButton) hasViews.findViewById(R.id.back));
		actionButton = ((ImageButton) hasViews.findViewById(R.id.action));
		tabBar = ((LinearLayout) hasViews.findViewById(R.id.tabBar));
		setupViews();
	}

}
