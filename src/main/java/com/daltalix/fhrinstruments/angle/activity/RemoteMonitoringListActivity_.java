/*
 * Subclass of RemoteMonitoringListActivity that injects the data service, binds the
 * pull-to-refresh list and the bottom button, and then calls afterView. onCreate installs this
 * class's notifier around init_ so the registration lands on it, and restores the old notifier
 * after the parent's onCreate. It then sets the layout, which fires onViewChanged. No work is
 * moved between threads here.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteMonitoringListActivity_ extends RemoteMonitoringListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener uses the current notifier, so the swap must come before
        // init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate, so both view fields are null while that runs.
        setContentView(R.layout.activity_momcircle_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a repeated setContentView rebinds the fields and calls
        // afterView again.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a mismatched view type throws
        // ClassCastException.
        mPullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.mPullToRefreshListView));
        bottom_zixun = ((Button) hasViews.findViewById(R.id.bottom_zixun));
        afterView();
    }
}
