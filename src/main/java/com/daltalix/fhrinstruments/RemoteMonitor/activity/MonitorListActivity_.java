/*
 * Generated subclass that injects the service and binds the views and clicks for the routine
 * monitoring list. onCreate installs its own notifier while injecting and while running the parent
 * onCreate, so the view-change listener is registered on that notifier. It then restores the
 * previous notifier and sets the layout. Every setContentView variant fires the notifier, which
 * calls onViewChanged. onViewChanged looks up the views, attaches the click listeners and only
 * then runs initViews.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorListActivity_ extends MonitorListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap both injection and super.onCreate, and the notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate has run, so the views are still null
        // during that onCreate.
        setContentView(R.layout.remote_monitor_list);
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // remoteService is assigned before super.onCreate, so the parent can use it from then on.
        remoteService = ServiceSingleton.getInstance(this);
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
        timeText = (TextView) hasViews.findViewById(R.id.time_text);
        actionButton = (TextView) hasViews.findViewById(R.id.action_button);
        statusButton = (TextView) hasViews.findViewById(R.id.status_button);
        resultText = (TextView) hasViews.findViewById(R.id.result_text);
        {
            View view = hasViews.findViewById(R.id.action_button);
            if (view != null) {
                view.setOnClickListener(new MonitorListButtonOneListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.status_button);
            if (view != null) {
                view.setOnClickListener(new MonitorListButtonTwoListener(this));
            }
        }
        // initViews runs last because it needs the views bound above.
        initViews();
    }
}
