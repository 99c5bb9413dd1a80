/*
 * Extends ItemHealthTool so that the item_health_tool layout is inflated into it once and its
 * action, name and line views are bound. The constructor registers this object on its own
 * notifier. build, or any outside onFinishInflate call, then inflates the layout, and the notifier
 * calls onViewChanged to look up the children. Create instances through build, because the plain
 * constructor leaves the three fields null until onFinishInflate runs.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHealthTool_
        extends ItemHealthTool
        implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate so that later calls never add a second copy of the layout,
     * while still reaching super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemHealthTool_(Context context) {
        super(context);
        init_();
    }

    public static ItemHealthTool build(Context context) {
        ItemHealthTool_ instance = new ItemHealthTool_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_health_tool, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Field initializers have already run here, so the per-instance notifier exists. It is
        // made current only long enough to register this listener, and the old one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        actionView = ((TextView) hasViews.findViewById(R.id.actionView));
        nameView = ((TextView) hasViews.findViewById(R.id.doctorNameView));
        lineView = ((ImageView) hasViews.findViewById(R.id.lineView));
    }
}
