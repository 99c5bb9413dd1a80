/*
 * Extends ItemHomeTitle so that item_home_gridview is inflated into it and its icon, title and
 * line views are assigned. The constructor hooks onViewChanged onto a notifier owned by this
 * instance. build then runs onFinishInflate, which inflates the layout once and asks that notifier
 * to call onViewChanged, so the fields are set before build returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHomeTitle_
        extends ItemHomeTitle
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemHomeTitle_(Context context) {
        super(context);
        init_();
    }

    public static ItemHomeTitle build(Context context) {
        ItemHomeTitle_ instance = new ItemHomeTitle_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // A repeated onFinishInflate skips inflation but still calls the superclass, so the
        // inflate step and the field lookup happen at most once per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_home_gridview, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the previous global notifier, and that notifier is restored
        // next. Code that runs after this constructor then registers its listeners where it did
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView_1ca));
        lineView = ((ImageView) hasViews.findViewById(R.id.lineView));
    }
}
