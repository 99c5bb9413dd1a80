/*
 * Inflates item_oximeter once into an Item_oximeter, binds its time, oxygen and pulse text views
 * and then calls setupLayout. The constructor registers the row with its own notifier, and
 * onFinishInflate inflates the layout and fires that notifier before calling the parent's
 * onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_oximeter_ extends Item_oximeter implements HasViews, OnViewChangedListener {
    /**
     * Guard against inflating the layout and rebinding on a repeated onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_oximeter_(Context context) {
        super(context);
        init_();
    }

    public static Item_oximeter build(Context context) {
        Item_oximeter_ instance = new Item_oximeter_(context);
        // Without this call the row has no child views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_oximeter, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: the registration lands on this row's notifier, and other views
        // being built keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeText = ((TextView) hasViews.findViewById(R.id.oximeter_time_text));
        oxygenText = ((TextView) hasViews.findViewById(R.id.oximeter_oxygen_text));
        pulseText = ((TextView) hasViews.findViewById(R.id.oximeter_pulse_text));
        // Runs after all three fields are set.
        setupLayout();
    }
}
