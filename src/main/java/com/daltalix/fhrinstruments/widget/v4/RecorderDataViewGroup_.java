/*
 * Gives RecorderDataViewGroup its layout and binds its fields. The constructor registers this
 * instance with its own notifier. onFinishInflate inflates layout_record_item once and fires the
 * notifier, and onViewChanged looks up the icon, title, number, unit and tip views by id. Until
 * that has run the fields are null, so setView and refresh are used only on an instance from
 * build.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderDataViewGroup_ extends RecorderDataViewGroup implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecorderDataViewGroup_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, since a view created in code gets no such callback from the
     * framework.
     */
    public static RecorderDataViewGroup build(Context context) {
        RecorderDataViewGroup_ instance = new RecorderDataViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard stops a second inflation if the framework also calls onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_record_item, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The global notifier is replaced only for the registration and then put back, so this
        // view's listener goes into its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.record_icon));
        titleText = ((TextView) hasViews.findViewById(R.id.record_title));
        numberText = ((TextView) hasViews.findViewById(R.id.record_number));
        unitText = ((TextView) hasViews.findViewById(R.id.record_unit));
        tipText = ((TextView) hasViews.findViewById(R.id.record_tip));
    }
}
