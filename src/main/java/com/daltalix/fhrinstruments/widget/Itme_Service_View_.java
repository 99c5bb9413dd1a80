/*
 * Subclass of Itme_Service_View that inflates item_doctor_service into itself and fills in its
 * service icon, name, cost, intro and state fields. The constructor registers this view with its
 * own notifier; onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged to look each child up by id. Only a Context constructor exists, so the children
 * appear once onFinishInflate runs, which build does.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Itme_Service_View_ extends Itme_Service_View implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so that later calls skip both the inflate and the field
     * lookup.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Itme_Service_View_(Context context) {
        super(context);
        init_();
    }

    /**
     * Runs onFinishInflate straight away, so the returned view already has its fields set.
     */
    public static Itme_Service_View build(Context context) {
        Itme_Service_View_ instance = new Itme_Service_View_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_doctor_service, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one so the registration below goes to it, then
        // puts the earlier notifier back so other views being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the inflated layout; an id missing from it leaves the field null.
        serviceIcon = ((ImageView) hasViews.findViewById(R.id.service_icon));
        serviceName = ((TextView) hasViews.findViewById(R.id.service_name));
        serviceCost = ((TextView) hasViews.findViewById(R.id.service_cost));
        serviceIntro = ((TextView) hasViews.findViewById(R.id.service_intro));
        serviceState = ((TextView) hasViews.findViewById(R.id.service_state));
    }
}
