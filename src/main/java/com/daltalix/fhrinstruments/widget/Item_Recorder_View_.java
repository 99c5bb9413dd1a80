/*
 * Inflates the item_recorder layout into an Item_Recorder_View and looks up its six child views by
 * id, so the parent's setters have views to write to. build creates the instance and calls
 * onFinishInflate at once. The constructor first hooks the view onto its own change notifier, and
 * onFinishInflate then fires that notifier to run onViewChanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Recorder_View_ extends Item_Recorder_View implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Recorder_View_(Context context) {
        super(context);
        init_();
    }

    public static Item_Recorder_View build(Context context) {
        Item_Recorder_View_ instance = new Item_Recorder_View_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so repeated calls inflate and bind only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_recorder, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own only while the listener registers,
        // then restored, so the registration lands on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the matching id in item_recorder is that widget type; a different type
        // fails here with ClassCastException.
        fhrModeIcon = ((ImageView) hasViews.findViewById(R.id.fhr_mode));
        averageFhrText = ((TextView) hasViews.findViewById(R.id.average_text));
        timeText = ((TextView) hasViews.findViewById(R.id.time_text));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        numberText = ((TextView) hasViews.findViewById(R.id.number_text));
        stateText = ((TextView) hasViews.findViewById(R.id.state_text));
    }

}
