/*
 * Supplies dataService to TemperatureHistoryActivity and runs its list setup once a layout is set.
 * onCreate fetches the service and registers this activity with a private notifier that is current
 * during the parent's onCreate. It then sets activity_temperature_history_two. That setContentView
 * call notifies listeners, and onViewChanged calls initViews.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemperatureHistoryActivity_ extends TemperatureHistoryActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views exist only after this call, so the parent's initViews cannot run any earlier.
        setContentView(R.layout.activity_temperature_history_two);
    }

    private void injectBeans(Bundle savedInstanceState) {
        dataService = ServiceSingleton.getInstance(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each setContentView overload notifies again, so a later layout change reruns the whole
        // list setup and builds a new adapter.
        initViews();
    }

}
