/*
 * Subclass of MonitorProjectView that inflates layout_monitor_project into itself and binds
 * projectCheck and projectTitle. The constructor passes showCheckBox on and registers this view
 * with its own notifier. onFinishInflate inflates the layout once and fires that notifier, which
 * calls onViewChanged. initViews needs both fields, so instances should come from build, which
 * runs the inflate right away.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorProjectView_ extends MonitorProjectView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so that a later call skips the inflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MonitorProjectView_(Context context, boolean showCheckBox) {
        super(context, showCheckBox);
        init_();
    }

    /**
     * showCheckBox is fixed here for the view's whole life, since the field it sets is final.
     */
    public static MonitorProjectView build(Context context, boolean showCheckBox) {
        MonitorProjectView_ instance = new MonitorProjectView_(context, showCheckBox);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_monitor_project, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to this view's notifier only, and the earlier notifier is restored
        // after it.
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and initViews would then fail on it.
        projectCheck = ((CheckBox) hasViews.findViewById(R.id.project_check));
        projectTitle = ((TextView) hasViews.findViewById(R.id.project_title));
    }
}
