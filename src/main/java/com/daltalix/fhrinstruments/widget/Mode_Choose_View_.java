/*
 * Subclass of Mode_Choose_View that inflates item_fhrmode_choose into itself and binds modeGroup
 * from it. The constructor registers this view with its own notifier. onFinishInflate inflates
 * once and fires the notifier, which calls onViewChanged. Use build to get a ready view; before
 * onFinishInflate runs, modeGroup is null and setOnCheckChange or setCheckID would fail.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Mode_Choose_View_ extends Mode_Choose_View implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so later calls do not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Mode_Choose_View_(Context context) {
        super(context);
        init_();
    }

    public static Mode_Choose_View build(Context context) {
        Mode_Choose_View_ instance = new Mode_Choose_View_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_fhrmode_choose, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is swapped in only for the registration, then the earlier one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The id mode_group must be in the inflated layout, or modeGroup stays null.
        modeGroup = ((RadioGroup) hasViews.findViewById(R.id.mode_group));
    }
}
