/*
 * Inflates item_teperature_help once into an ItemTemperatureHelp, binds its title and content
 * views, and then calls afterView. The constructor registers the item with its own notifier, and
 * onFinishInflate inflates the layout and fires that notifier, so binding happens before the
 * parent's onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemTemperatureHelp_ extends ItemTemperatureHelp implements HasViews, OnViewChangedListener {
    /**
     * Once true, onFinishInflate skips inflating and binding.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemTemperatureHelp_(Context context) {
        super(context);
        init_();
    }

    public static ItemTemperatureHelp build(Context context) {
        ItemTemperatureHelp_ instance = new ItemTemperatureHelp_(context);
        // An item made in code has no child views until this call.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_teperature_help, this);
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
        title = ((TextView) hasViews.findViewById(R.id.temperature_help_title));
        content = ((TextView) hasViews.findViewById(R.id.temperature_help_content));
        // Runs only after both fields are set, so it may use them.
        afterView();
    }
}
