/*
 * Extends Item_CommunicationArea so that item_communicationarea is inflated into it once and its
 * content, title, count and time text views are bound. The constructor registers this object on
 * its own notifier. There is no build method here, so the layout appears only when onFinishInflate
 * is called on the instance. onViewChanged then assigns the fields and calls applyStyle.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_CommunicationArea_
        extends Item_CommunicationArea
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_CommunicationArea_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate from inflating again and calling applyStyle
        // twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_communicationarea, this);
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
        contentText = ((TextView) hasViews.findViewById(R.id.contentText_473));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_31c));
        countText = ((TextView) hasViews.findViewById(R.id.countText_474));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText_1d1));
        // applyStyle runs last, so all four text fields are assigned before it uses them.
        applyStyle();
    }
}
