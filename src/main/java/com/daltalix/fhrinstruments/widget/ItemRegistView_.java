/*
 * Builds the registration-order row in code. The constructor registers this object with its own
 * notifier. create() then runs onFinishInflate, which inflates item_regist_order into this view
 * and fires the notifier, so onViewChanged stores the child views in the inherited fields. Those
 * fields stay null until that inflation has run, so instances should come from create().
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemRegistView_ extends ItemRegistView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so repeated onFinishInflate calls neither add the layout a
     * second time nor rebind the fields.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemRegistView_(Context context) {
        super(context);
        this.registerListeners();
    }

    /**
     * Calls onFinishInflate by hand because a view made with new, rather than inflated from XML,
     * never gets that callback.
     */
    public static ItemRegistView create(Context context) {
        ItemRegistView_ instance = new ItemRegistView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.hasInflated) {
            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_regist_order, this);
            this.notifier.notifyViewChanged((HasViews) this);
        }

        super.onFinishInflate();
    }

    private void registerListeners() {
        // Swaps in this view's notifier so that the static register call attaches the listener to
        // it, then restores the previous one so other views under construction are untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Child views are looked up by id from the inflated layout; titleView comes from the id
        // titleView_540, whose name differs from the field's.
        doctorImageView = (SelectableRoundedImageView) hasViews.findViewById(R.id.doctorImageView);
        payInfoView = (TextView) hasViews.findViewById(R.id.payInfoView);
        statusView = (TextView) hasViews.findViewById(R.id.statusView);
        orderNoView = (TextView) hasViews.findViewById(R.id.orderNoView);
        doctorNameView = (TextView) hasViews.findViewById(R.id.doctorNameView);
        majorView = (TextView) hasViews.findViewById(R.id.majorView);
        titleView = (TextView) hasViews.findViewById(R.id.titleView_540);
        hospitalView = (TextView) hasViews.findViewById(R.id.hospitalView);
    }
}
