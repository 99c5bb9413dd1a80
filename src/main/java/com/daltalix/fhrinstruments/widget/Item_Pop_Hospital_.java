/*
 * Inflates layout_choose into the hospital popup panel and binds listView and layout into the
 * parent's fields. To build the panel in code, use create(): it constructs the panel, whose
 * constructor registers it with a private notifier, then calls onFinishInflate. onFinishInflate
 * inflates once and fires the notifier so onViewChanged performs the lookups. The parent's
 * listener setters and setViews depend on those fields, so they must run after create() returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Pop_Hospital_ extends Item_Pop_Hospital implements
		HasViews, OnViewChangedListener {
	private boolean inflated = false;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public Item_Pop_Hospital_(Context context) {
		super(context);
		setupNotifier();
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.layout_choose, this);
			notifier.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void setupNotifier() {
		// Register this view as listener, then restore the previous notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static Item_Pop_Hospital create(Context context) {
		Item_Pop_Hospital_ instance = new Item_Pop_Hospital_(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// If the inflated layout has no view with id id_7f0d00af, listView stays null and the
		// parent's setters fail on it.
		this.listView = ((ListView) hasViews
				.findViewById(R.id.id_7f0d00af));
		this.layout = ((RelativeLayout) hasViews
				.findViewById(R.id.layout));
	}
}
