/*
 * Extends ItemMomPlanWeekTip so that item_mom_plan_week_tip is inflated into it once. No child
 * view is bound. There is no build method, so the constructor alone leaves the view empty until
 * onFinishInflate is called on it.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMomPlanWeekTip_
        extends ItemMomPlanWeekTip
        implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemMomPlanWeekTip_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_mom_plan_week_tip, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The instance notifier is swapped in and straight back out with no listener registered.
        // The notifyViewChanged call in onFinishInflate therefore reaches no onViewChanged here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
