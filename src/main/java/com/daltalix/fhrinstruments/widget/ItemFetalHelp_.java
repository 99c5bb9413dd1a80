/*
 * Inflates item_fetal_help once into an ItemFetalHelp, binds its title and detail views, and then
 * sets up the background. The constructor registers the item with its own notifier.
 * onFinishInflate inflates the layout and fires that notifier, so binding runs before the parent's
 * onFinishInflate, and build does both steps for items made in code.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemFetalHelp_ extends ItemFetalHelp implements HasViews, OnViewChangedListener {
    /**
     * Stops a second onFinishInflate call from inflating and binding again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemFetalHelp_(Context context) {
        super(context);
        init_();
    }

    public static ItemFetalHelp build(Context context) {
        ItemFetalHelp_ instance = new ItemFetalHelp_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_fetal_help, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.fetal_help_title));
        detailView = ((TextView) hasViews.findViewById(R.id.fetal_help_detail));
        // Called after the lookups, so it can use the bound title and detail views.
        setupBackground();
    }
}
