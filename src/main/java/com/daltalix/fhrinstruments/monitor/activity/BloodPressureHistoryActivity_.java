/*
 * Subclass that is actually launched; it wires the views and the service into
 * BloodPressureHistoryActivity. onCreate swaps in this instance's notifier while init_ registers
 * the listener, then restores the previous one. The setContentView call that follows fires
 * onViewChanged, which binds historyList and then runs initViews.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BloodPressureHistoryActivity_ extends BloodPressureHistoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes registerOnViewChangedListener in init_ attach to this
        // instance's notifier; without it the listener would go to whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here because the parent onCreate sets none, and this call is what
        // triggers onViewChanged.
        setContentView(R.layout.activity_blood_pressure_history);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // bpService must be set before initViews runs, because initViews calls loadHistory.
        bpService = ServiceSingleton.getInstance(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so the views are bound however the layout is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * historyList has to be bound before initViews, which uses it right away.
     */
    public void onViewChanged(HasViews hasViews) {
        historyList = ((PullToRefreshListView) hasViews.findViewById(R.id.historyList));
        initViews();
    }
}
