/*
 * Supplies the remote service and view references that RemoteMonitorActivity needs, then hands
 * control to its initViews. onCreate installs this instance's notifier, so the listener registered
 * in initServices attaches to it. It sets remoteService before super.onCreate, restores the
 * previous notifier, and only then sets the layout. Each setContentView overload fires the
 * notifier, which calls onViewChanged to look up five widgets and run initViews.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteMonitorActivity_
    extends RemoteMonitorActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, which is put back after
        // super.onCreate so this one does not leak into other screens.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.remotemonitor_activity);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate runs, so the base onCreate already sees a non-null
        // remoteService.
        remoteService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing here means views are bound and initViews runs only after the base onCreate has
        // finished.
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
        // Each cast assumes the layout widget under that id has this type; a different type throws
        // ClassCastException.
        reportLink = ((TextView) hasViews.findViewById(R.id.report_link));
        reportLayout = ((RelativeLayout) hasViews.findViewById(R.id.reportLayout));
        orderList = ((ListView) hasViews.findViewById(R.id.listView));
        bindIcon = ((ImageView) hasViews.findViewById(R.id.remote_bind_icon));
        hospitalIcon = ((ImageView) hasViews.findViewById(R.id.hospital_icon));
        // Runs only after all five view fields are assigned.
        initViews();
    }
}
