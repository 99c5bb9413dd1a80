/*
 * Extends ItemMomplanSeeall so that item_momplan_seeall is inflated into it once and no child
 * fields are bound. build constructs an instance and runs onFinishInflate at once, so it comes
 * back with its children in place. The notifier is created and triggered, but nothing is
 * registered on it.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMomplanSeeall_
        extends ItemMomplanSeeall
        implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemMomplanSeeall_(Context context) {
        super(context);
        init_();
    }

    public static ItemMomplanSeeall build(Context context) {
        ItemMomplanSeeall_ instance = new ItemMomplanSeeall_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation happens once per instance, even when onFinishInflate is called both by build
        // and later by the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_momplan_seeall, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // No listener is added between the two swaps, so the global notifier ends up exactly as
        // before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
