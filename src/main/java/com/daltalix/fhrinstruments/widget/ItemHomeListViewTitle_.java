/*
 * Extends ItemHomeListViewTitle so that item_home_listview_title is inflated into it once and its
 * count and title text views are bound. Construction registers this object as listener on a
 * per-instance notifier. build calls onFinishInflate right away, which inflates the layout and
 * fires onViewChanged through that notifier. After the plain constructor alone, countView and
 * titleView stay null.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHomeListViewTitle_
        extends ItemHomeListViewTitle
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemHomeListViewTitle_(Context context) {
        super(context);
        init_();
    }

    public static ItemHomeListViewTitle build(Context context) {
        ItemHomeListViewTitle_ instance = new ItemHomeListViewTitle_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps a second onFinishInflate call, from build and again from the framework,
        // from inflating the children twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_home_listview_title, this);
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
        // If an id is absent from the layout, the field is left null. If the view is of another
        // type, the cast throws ClassCastException.
        countView = ((TextView) hasViews.findViewById(R.id.countView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView_4c7));
    }
}
