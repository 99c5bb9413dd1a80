/*
 * Extends Item_MsgListView so that activity_msglist_item is inflated into it once and its content
 * and time text views are bound. The constructor registers this object as listener on its own
 * notifier. build runs onFinishInflate, which inflates the layout and then fires that notifier, so
 * both fields are set before build returns. After the plain constructor alone, they stay null.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_MsgListView_
        extends Item_MsgListView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_MsgListView_(Context context) {
        super(context);
        init_();
    }

    public static Item_MsgListView build(Context context) {
        Item_MsgListView_ instance = new Item_MsgListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls go straight to
        // super.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_msglist_item, this);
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
        // contentText comes from contentText_1d2 and timeText from timeText_1d1. A missing id
        // leaves the field null, and a different view type makes the cast throw.
        contentText = ((TextView) hasViews.findViewById(R.id.contentText_1d2));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText_1d1));
    }
}
