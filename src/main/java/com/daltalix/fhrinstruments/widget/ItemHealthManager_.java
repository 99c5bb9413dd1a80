/*
 * Inflates item_health_manager once into an ItemHealthManager and binds five views: icon, project
 * name, record data, test time and status. The constructor registers the item with its own
 * notifier. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged; no setup method runs after binding.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHealthManager_ extends ItemHealthManager implements HasViews, OnViewChangedListener {
    /**
     * Guard so that repeated onFinishInflate calls do not inflate or rebind.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemHealthManager_(Context context) {
        super(context);
        init_();
    }

    public static ItemHealthManager build(Context context) {
        // The fields stay null until onFinishInflate runs, so build calls it before returning.
        ItemHealthManager_ instance = new ItemHealthManager_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_health_manager, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap routes the registration to this item's own notifier and then restores
        // the previous one for other views being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.health_manager_icon));
        projectNameView = ((TextView) hasViews.findViewById(R.id.health_manager_name));
        recordDataView = ((TextView) hasViews.findViewById(R.id.health_manager_data));
        testTimeView = ((TextView) hasViews.findViewById(R.id.health_manager_time));
        statusView = ((TextView) hasViews.findViewById(R.id.health_manager_status));
    }
}
