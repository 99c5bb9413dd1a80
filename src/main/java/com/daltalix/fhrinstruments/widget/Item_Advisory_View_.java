/*
 * Extends Item_Advisory_View so that item_advisory_list is inflated into it once and four text
 * fields are bound. The constructor registers this object on its own notifier. build then runs
 * onFinishInflate, which inflates and has the notifier call onViewChanged. The field names do not
 * match their ids: titleText is read from timeText_1d1 and hintText from titleText_31c.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Advisory_View_
        extends Item_Advisory_View
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Advisory_View_(Context context) {
        super(context);
        init_();
    }

    public static Item_Advisory_View build(Context context) {
        Item_Advisory_View_ instance = new Item_Advisory_View_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies, so the four fields are looked up once per
        // instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_advisory_list, this);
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
        // Each lookup searches the inflated children. A missing id leaves that field null, and a
        // view that is not a TextView makes the cast throw ClassCastException.
        subtitleText = ((TextView) hasViews.findViewById(R.id.subtitleText));
        titleText = ((TextView) hasViews.findViewById(R.id.timeText_1d1));
        majorText = ((TextView) hasViews.findViewById(R.id.majorText_44c));
        hintText = ((TextView) hasViews.findViewById(R.id.titleText_31c));
    }
}
