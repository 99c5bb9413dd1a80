/*
 * Inflates item_destatione_intro once into an Item_destation_intro, binds its title text and then
 * calls setupLayout. The constructor registers the item with its own notifier, and onFinishInflate
 * inflates the layout and fires that notifier, so binding comes before the parent's
 * onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_destation_intro_ extends Item_destation_intro implements HasViews, OnViewChangedListener {
    /**
     * Guard against inflating and binding twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_destation_intro_(Context context) {
        super(context);
        init_();
    }

    public static Item_destation_intro create(Context context) {
        // Constructs the item and inflates it right away, since the bare constructor leaves
        // titleText null.
        Item_destation_intro_ instance = new Item_destation_intro_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_destatione_intro, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this item's notifier, then puts the previous current notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.destation_intro_title));
        setupLayout();
    }
}
