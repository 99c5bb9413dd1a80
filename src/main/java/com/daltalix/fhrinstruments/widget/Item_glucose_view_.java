/*
 * Inflates item_glicose once into an Item_glucose_view and binds its time and glucose value text
 * views; no further setup runs after binding. The constructor registers the row with its own
 * notifier, and onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_glucose_view_ extends Item_glucose_view implements HasViews, OnViewChangedListener {
    /**
     * Later onFinishInflate calls find this flag set and go straight to the parent.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_glucose_view_(Context context) {
        super(context);
        init_();
    }

    public static Item_glucose_view build(Context context) {
        Item_glucose_view_ instance = new Item_glucose_view_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_glicose, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Making this row's notifier the current one for a moment routes the registration to it;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeText = ((TextView) hasViews.findViewById(R.id.glucose_time_text));
        glucoseText = ((TextView) hasViews.findViewById(R.id.glucose_value_text));
    }
}
