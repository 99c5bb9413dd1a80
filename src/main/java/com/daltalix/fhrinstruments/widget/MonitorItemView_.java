/*
 * Subclass of MonitorItemView that inflates its layout and binds the submit and tv fields. Every
 * constructor calls init_, which registers the view on its own notifier. onFinishInflate then
 * inflates the layout once and notifies, which runs onViewChanged to look up both views by id. The
 * static build methods construct the view and call onFinishInflate at once, so the fields are set
 * before initViews is used.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorItemView_ extends MonitorItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MonitorItemView_(Context context) {
        super(context);
        init_();
    }

    public MonitorItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MonitorItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MonitorItemView build(Context context) {
        MonitorItemView_ instance = new MonitorItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_item_monitor, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own only long enough to register,
        // then restored, so the registration does not reach other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MonitorItemView build(Context context, AttributeSet attrs) {
        MonitorItemView_ instance = new MonitorItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MonitorItemView build(Context context, AttributeSet attrs, int defStyle) {
        MonitorItemView_ instance = new MonitorItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        submit = ((Button) hasViews.findViewById(R.id.submit));
        tv = ((TextView) hasViews.findViewById(R.id.tv));
    }

}
