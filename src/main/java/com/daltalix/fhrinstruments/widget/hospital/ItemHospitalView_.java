package com.daltalix.fhrinstruments.widget.hospital;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The Class ItemHospitalView_.
 */
public final class ItemHospitalView_ extends ItemHospitalView implements HasViews, OnViewChangedListener {

	/** The view_changed notifier_. */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/** Whether the layout has been inflated. */
	private boolean viewInjected_ = false;

	/**
	 * Instantiates a new item hospital view_.
	 * 
	 * @param context
	 *            the context
	 */
	public ItemHospitalView_(Context context) {
		super(context);
		init();
	}

	/** Creates the view and inflates its layout. */
	public static ItemHospitalView newInstance(Context context) {
		ItemHospitalView_ view = new ItemHospitalView_(context);
		// Built in code rather than inflated from XML, so the inflation hook is called by hand.
		view.onFinishInflate();
		return view;
	}

	/**
	 * Inflates the layout once and notifies the listeners that the views are
	 * available.
	 */
	@Override
	public void onFinishInflate() {
		// The flag makes the layout inflate only once, even if the framework calls this again.
		if (!viewInjected_) {
			viewInjected_ = true;
			inflate(getContext(), R.layout.item_hospital_layout, this);
			// This fills the @ViewById fields through onViewChanged.
			viewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	/**
	 * Registers this view as a listener of its own notifier.
	 */
	private void init() {
		// The swap makes the registration go into this view's own notifier. The previous notifier
		// is then restored so that other views' registrations are untouched.
		OnViewChangedNotifier oldViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(oldViewChangedNotifier);
	}

	/** Look for views injected via [ViewById] in the layout. */
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each field is matched to a layout id; a missing id leaves that field null.
		titleView = (TextView) hasViews.findViewById(R.id.title);
		subtitleView = (TextView) hasViews.findViewById(R.id.subtitle);
		extraView = (TextView) hasViews.findViewById(R.id.extra);
	}

}
