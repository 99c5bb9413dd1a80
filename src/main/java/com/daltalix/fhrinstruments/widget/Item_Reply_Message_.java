/*
 * Extends Item_Reply_Message so that item_reply_message is inflated into it once, its time,
 * content and title text views are bound, and setupLayout is then run. The constructor registers
 * onViewChanged on a notifier private to this instance. build calls onFinishInflate, which
 * inflates and fires that notifier, so the returned instance already has its fields set and
 * setupLayout applied.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Reply_Message_
        extends Item_Reply_Message
        implements HasViews,OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Reply_Message_(Context context) {
        super(context);
        init_();
    }

    public static Item_Reply_Message build(Context context) {
        Item_Reply_Message_ instance = new Item_Reply_Message_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard means a second onFinishInflate neither inflates again nor repeats setupLayout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_reply_message, this);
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
        timeText = ((TextView) hasViews.findViewById(R.id.timeText_548));
        contentText = ((TextView) hasViews.findViewById(R.id.contentText));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_547));
        // setupLayout is called only after all three fields are assigned. Moving it above them
        // would give it null views.
        setupLayout();
    }
}
