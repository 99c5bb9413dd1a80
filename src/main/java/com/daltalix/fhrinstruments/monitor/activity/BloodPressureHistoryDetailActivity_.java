/*
 * Subclass that is actually launched; it wires seven views and the service into
 * BloodPressureHistoryDetailActivity. onCreate registers this instance as listener while its own
 * notifier is swapped in, runs the parent onCreate, restores the old notifier, and then sets the
 * layout. That setContentView call fires onViewChanged, which binds every view and then calls
 * initViews.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BloodPressureHistoryDetailActivity_ extends BloodPressureHistoryDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this instance's notifier is swapped in, the registration made in init_ lands on it
        // rather than on the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what starts the view binding and initViews.
        setContentView(R.layout.activity_blood_pressure_history_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // bpService has to be in place before initViews, which calls getBPList at its end.
        bpService = ServiceSingleton.getInstance(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listener, so the binding follows whichever
        // overload is used.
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
     * All seven views are looked up before initViews, because showState, setText and setupChart
     * use them at once.
     */
    public void onViewChanged(HasViews hasViews) {
        highPressureText = ((TextView) hasViews.findViewById(R.id.highPressureText));
        chartHolder = ((FrameLayout) hasViews.findViewById(R.id.chartHolder));
        heartRateText = ((TextView) hasViews.findViewById(R.id.heartRateText));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        lowPressureText = ((TextView) hasViews.findViewById(R.id.lowPressureText));
        chartLayout = ((LinearLayout) hasViews.findViewById(R.id.chartLayout));
        stateText = ((TextView) hasViews.findViewById(R.id.stateText));
        initViews();
    }
}
