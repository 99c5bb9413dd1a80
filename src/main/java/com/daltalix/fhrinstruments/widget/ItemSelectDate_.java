/*
 * Extends ItemSelectDate so that item_select_date is inflated into it once and its two text fields
 * are bound. The constructor registers onViewChanged on this instance's notifier. build runs
 * onFinishInflate, which inflates and then notifies, so both fields are assigned before the
 * instance is returned. toDateText is found under the id alarm_status_text.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSelectDate_
        extends ItemSelectDate
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemSelectDate_(Context context) {
        super(context);
        init_();
    }

    public static ItemSelectDate build(Context context) {
        ItemSelectDate_ instance = new ItemSelectDate_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates; super.onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_select_date, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes registerOnViewChangedListener target this instance's notifier, and the
        // restore on the next lines leaves the global one unchanged for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toDateText = ((TextView) hasViews.findViewById(R.id.alarm_status_text));
        weekText = ((TextView) hasViews.findViewById(R.id.weekText));
    }
}
