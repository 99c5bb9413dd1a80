/*
 * Extends Item_System_Message so that item_system_message is inflated into it once, its title,
 * content and time text views are bound, and setupLayout is called. The constructor registers this
 * object on its own notifier. build triggers onFinishInflate, which inflates and then has the
 * notifier run onViewChanged. The ids are the same three that the reply message item looks up, but
 * here they are searched in a different layout.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_System_Message_ extends Item_System_Message implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_System_Message_(Context context) {
        super(context);
        init_();
    }

    public static Item_System_Message build(Context context) {
        Item_System_Message_ instance = new Item_System_Message_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates the layout and notifies; every call still reaches the
        // superclass.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_system_message, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The per-instance notifier is current only while this listener registers; restoring the
        // previous one leaves the global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleText = ((TextView) hasViews.findViewById(R.id.titleText_547));
        this.contentText = ((TextView) hasViews.findViewById(R.id.contentText));
        this.timeText = ((TextView) hasViews.findViewById(R.id.timeText_548));
        // Runs after the three assignments, so setupLayout finds the views bound; an id missing
        // from item_system_message would leave its field null here.
        setupLayout();
    }
}
