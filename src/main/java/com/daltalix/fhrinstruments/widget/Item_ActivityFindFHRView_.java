/*
 * Extends Item_ActivityFindFHRView so that activity_howtolookforfhr_item is inflated into it once
 * and its number and title text views are bound. The constructor ties onViewChanged to a notifier
 * owned by this object. build calls onFinishInflate straight away, which inflates and fires that
 * notifier. numberText and titleText therefore hold views only after onFinishInflate, and stay
 * null after the constructor alone.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_ActivityFindFHRView_
        extends Item_ActivityFindFHRView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_ActivityFindFHRView_(Context context) {
        super(context);
        init_();
    }

    public static Item_ActivityFindFHRView build(Context context) {
        Item_ActivityFindFHRView_ instance = new Item_ActivityFindFHRView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops repeated onFinishInflate calls from inflating the layout more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_howtolookforfhr_item, this);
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
        numberText = ((TextView) hasViews.findViewById(R.id.numberText));
        // titleText is found under titleText_182. An id not present in the layout leaves the field
        // null.
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_182));
    }
}
