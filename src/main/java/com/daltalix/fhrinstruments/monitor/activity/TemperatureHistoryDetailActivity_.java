/*
 * Supplies dataService to TemperatureHistoryDetailActivity and binds its detail views around the
 * parent's onCreate. onCreate registers this activity with a private notifier that is current
 * during the parent's onCreate, and fetches the service. It then sets
 * activity_temperature_history_detail. That setContentView call notifies listeners, so
 * onViewChanged binds the six views and then calls initViews.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemperatureHistoryDetailActivity_ extends TemperatureHistoryDetailActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate and after the notifier is restored, so
        // initViews and its service request run only from this call.
        setContentView(R.layout.activity_temperature_history_detail);
    }

    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataService = ServiceSingleton.getInstance(this);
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
        statusText = ((TextView) hasViews.findViewById(R.id.statusText));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        compareChartLayout = ((RelativeLayout) hasViews.findViewById(R.id.compareChartLayout));
        chartLayout = ((RelativeLayout) hasViews.findViewById(R.id.chartLayout));
        statusIcon = ((ImageView) hasViews.findViewById(R.id.statusIcon));
        tempText = ((TextView) hasViews.findViewById(R.id.tempText));
        // initViews runs only after all six fields are assigned, because bindViews and statusFor
        // write to them. An id missing from the layout leaves its field null.
        initViews();
    }

}
