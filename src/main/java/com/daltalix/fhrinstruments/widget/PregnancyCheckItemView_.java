/*
 * Gives PregnancyCheckItemView its layout and binds its fields. The constructor registers this
 * instance with its own notifier. onFinishInflate then inflates layout_pregnancy_check_item once
 * and fires the notifier, which calls onViewChanged to look up the four views by id. Fields stay
 * null until onFinishInflate has run, so callers use build and only then call setData.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PregnancyCheckItemView_ extends PregnancyCheckItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PregnancyCheckItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view created in code, not from XML, never gets that
     * callback from the framework.
     */
    public static PregnancyCheckItemView build(Context context) {
        PregnancyCheckItemView_ instance = new PregnancyCheckItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice if the framework also calls
        // onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_pregnancy_check_item, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is installed globally, so this
        // one is swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkIcon = ((ImageView) hasViews.findViewById(R.id.check_icon));
        checkWeek = ((TextView) hasViews.findViewById(R.id.check_week));
        checkItems = ((TextView) hasViews.findViewById(R.id.check_items));
        checkState = ((TextView) hasViews.findViewById(R.id.check_state));
    }
}
