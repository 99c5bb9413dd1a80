/*
 * Wires UrineItemView to urine_result_item. build constructs the view and calls onFinishInflate,
 * which inflates the layout once and fires the view's own notifier so that onViewChanged fills
 * titleView, valueView and hintView. bindItem depends on those fields, so it should only be called
 * on instances from build.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrineItemView_ extends UrineItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a repeated call does not inflate the layout a second
     * time.
     */
    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public UrineItemView_(Context context) {
        super(context);
        init_();
    }

    public static UrineItemView build(Context context) {
        UrineItemView_ instance = new UrineItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.urine_result_item, this);
            notifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes notifier_ current only while this view registers with it, then restores the
        // previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueView = (TextView) hasViews.findViewById(R.id.textView_value);
        hintView = (TextView) hasViews.findViewById(R.id.textView_hint);
        titleView = (TextView) hasViews.findViewById(R.id.textView_title);
    }

}
