/*
 * Extends ItemPopSelectDate so that layout_select_date is inflated into it once and its gridView
 * field is bound. The constructor registers this object as a listener on a notifier private to the
 * instance. build calls onFinishInflate, which inflates the layout and then has that notifier run
 * onViewChanged, so gridView is set before build returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.GridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemPopSelectDate_
        extends ItemPopSelectDate
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemPopSelectDate_(Context context) {
        super(context);
        init_();
    }

    public static ItemPopSelectDate build(Context context) {
        ItemPopSelectDate_ instance = new ItemPopSelectDate_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Without this flag, a second onFinishInflate would inflate another grid and leave
        // gridView pointing at the newer copy.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_select_date, this);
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
        // If R.id.gridView is absent from layout_select_date, gridView stays null, and code in the
        // superclass using it would fail.
        gridView = ((GridView) hasViews.findViewById(R.id.gridView));
    }
}
