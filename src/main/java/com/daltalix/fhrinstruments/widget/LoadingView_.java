/*
 * Subclass of LoadingView that inflates layout_loading_view into itself, binds loadingProgress and
 * loadingText, and then runs initView. Each constructor registers this view with its own notifier.
 * onFinishInflate inflates once and fires that notifier, which leads to onViewChanged. Code that
 * uses only a Context must go through build so that the inflate happens.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadingView_ extends LoadingView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so a repeat call neither inflates the layout twice nor
     * reruns initView.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoadingView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used when the view is declared in an XML layout; the framework then calls onFinishInflate
     * itself.
     */
    public LoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoadingView build(Context context) {
        LoadingView_ instance = new LoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_loading_view, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is current only for the registration, and the earlier one is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadingProgress = ((ProgressBar) hasViews.findViewById(R.id.loadingProgress));
        loadingText = ((TextView) hasViews.findViewById(R.id.loadingText));
        // initView is called only after both fields are set, so it can rely on them.
        initView();
    }
}
