package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout and binds the fields declared in ItemMyFormView. Those fields
 * stay null until onFinishInflate has run.
 */
public final class ItemMyFormView_ extends ItemMyFormView
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemMyFormView_(Context context) {
        super(context);
        registerNotifier();
    }

    /**
     * The constructor does not inflate, so build calls onFinishInflate itself. This is what makes
     * the returned view have children and bound fields.
     */
    public static ItemMyFormView build(Context context) {
        ItemMyFormView_ view = new ItemMyFormView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // This guard keeps inflation to once per instance, even when both build() and the
        // framework call this method.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), 2130903392, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderIdView = (TextView)hasViews.findViewById(2131559692);
        addressView = (TextView)hasViews.findViewById(2131559693);
        statusView = (TextView)hasViews.findViewById(2131559690);
        statusBackground = (RelativeLayout)hasViews.findViewById(2131559688);
        doctorView = (TextView)hasViews.findViewById(2131558603);
        priceView = (TextView)hasViews.findViewById(2131559691);
        addTimeView = (TextView)hasViews.findViewById(2131559689);
    }
}
