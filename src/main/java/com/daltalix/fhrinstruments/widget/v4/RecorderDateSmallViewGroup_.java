/*
 * Gives RecorderDateSmallViewGroup its layout and binds its fields, whether the view is created in
 * code through build or from XML through the AttributeSet constructor. Each constructor registers
 * this instance with its own notifier. onFinishInflate inflates layout_record_item2 once and fires
 * it, and onViewChanged finds the icon, title, number and unit views by id. The setView methods
 * depend on these fields, so they may be called only after onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderDateSmallViewGroup_ extends RecorderDateSmallViewGroup implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecorderDateSmallViewGroup_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used when the view is declared in XML; the framework then calls onFinishInflate itself after
     * inflation.
     */
    public RecorderDateSmallViewGroup_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate from the framework, so build calls it to
     * inflate and bind.
     */
    public static RecorderDateSmallViewGroup build(Context context) {
        RecorderDateSmallViewGroup_ instance = new RecorderDateSmallViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Stops a second inflation if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_record_item2, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous global notifier is saved and restored, so registration affects only this
        // view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.record_small_icon));
        titleText = ((TextView) hasViews.findViewById(R.id.record_small_title));
        tvNumber = ((TextView) hasViews.findViewById(R.id.record_small_number));
        unitText = ((TextView) hasViews.findViewById(R.id.record_small_unit));
    }
}
