/*
 * Inflates item_destatione_catalogue once into an Item_destation_catalogue, binds its title text
 * and calls setupLayout. Registration with the item's own notifier happens in the constructor, and
 * onFinishInflate inflates the layout and fires that notifier. The factory is named create rather
 * than build but works the same way.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_destation_catalogue_ extends Item_destation_catalogue implements HasViews, OnViewChangedListener {
    /**
     * Set on the first inflation, so later onFinishInflate calls only reach the parent.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_destation_catalogue_(Context context) {
        super(context);
        init_();
    }

    public static Item_destation_catalogue create(Context context) {
        Item_destation_catalogue_ instance = new Item_destation_catalogue_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_destatione_catalogue, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped for this item's own only during registration, then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.destation_catalogue_title));
        // Runs after titleText is set.
        setupLayout();
    }
}
