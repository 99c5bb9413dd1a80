/*
 * Subclass that inflates item_home_listview into this view and binds its child views to the
 * parent's fields. build creates an instance and calls onFinishInflate straight away. init_
 * registers this object with its own notifier, and inflation then fires that notifier, so
 * onViewChanged looks up each child view by id.
 */
package com.daltalix.fhrinstruments.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHomeListView_ extends ItemHomeListView implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public ItemHomeListView_(Context context) {
		super(context);
		init_();
	}

	public static ItemHomeListView build(Context context) {
		ItemHomeListView_ instance = new ItemHomeListView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag ensures the layout is inflated only once, even if onFinishInflate is called
		// more than once.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.item_home_listview, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps in this view's notifier just long enough to register the listener, then restores
		// the previous notifier so other registrations are not affected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		tvSourceIcon = ((ImageView) hasViews.findViewById(R.id.tvSourceIcon));
		ivVideo = ((ImageView) hasViews.findViewById(R.id.ivVideo));
		ivLineB = ((ImageView) hasViews.findViewById(R.id.ivLineB));
		tvSource = ((TextView) hasViews.findViewById(R.id.tvSource));
		tvTitle = ((TextView) hasViews.findViewById(R.id.tvTitle));
		tvTime = ((TextView) hasViews.findViewById(R.id.tvTime));
		tvLikeCount = ((TextView) hasViews.findViewById(R.id.tvLikeCount));
		ivIcon = ((ImageView) hasViews.findViewById(R.id.ivIcon));
	}

}
