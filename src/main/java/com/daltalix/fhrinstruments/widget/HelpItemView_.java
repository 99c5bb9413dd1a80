/*
 * Adds one-time inflation and field binding to HelpItemView. Each constructor registers the view
 * with its own notifier. onFinishInflate then inflates help_item_view and fires that notifier, and
 * onViewChanged looks up the image and title views. build serves views made in code, while the
 * AttributeSet constructor serves XML layouts, where the framework calls onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpItemView_ extends HelpItemView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated and bound twice when onFinishInflate runs more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HelpItemView_(Context context) {
        super(context);
        // init_ comes after super, so the field initializers, including the notifier, have already
        // run.
        init_();
    }

    public HelpItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HelpItemView build(Context context) {
        HelpItemView_ instance = new HelpItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.help_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current so the registration lands on it, and then the
        // previous one is restored so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.help_item_image));
        titleView = ((TextView) hasViews.findViewById(R.id.help_item_title));
    }
}
