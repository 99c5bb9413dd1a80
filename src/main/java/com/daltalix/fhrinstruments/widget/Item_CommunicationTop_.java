/*
 * Extends Item_CommunicationTop so that item_communication_top is inflated into it once and its
 * avatar image, name and time views are bound. Construction registers onViewChanged on a notifier
 * owned by this instance. With no build method, a caller must call onFinishInflate itself before
 * the fields are non-null. After binding, applyStyle is called.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_CommunicationTop_
        extends Item_CommunicationTop
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_CommunicationTop_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_communication_top, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance notifier is made current only while this listener registers, and the
        // previous global one comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarImage = ((ImageView) hasViews.findViewById(R.id.avatarImage));
        nameText = ((TextView) hasViews.findViewById(R.id.titleText_31c));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText_471));
        // Called after the three assignments, so applyStyle sees the bound views; nameText comes
        // from the id titleText_31c.
        applyStyle();
    }
}
