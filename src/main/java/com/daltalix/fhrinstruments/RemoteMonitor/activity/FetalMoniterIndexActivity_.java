/*
 * Subclass that binds the layout views and drives the base screen's startup order. onCreate
 * installs its own notifier, registers itself, runs the base onCreate (which reads hospitalId),
 * restores the previous notifier and then sets the layout. Setting the layout fires onViewChanged,
 * which looks up each view and calls initView2, so the request is sent with hospitalId already
 * known.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetalMoniterIndexActivity_ extends FetalMoniterIndexActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FetalMoniterIndexActivity_()
    {
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle bundle)
    {
        // The listener must be registered while this notifier is current, so it lands on
        // viewChangedNotifier_; restoring the previous notifier afterwards leaves the static
        // notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the base onCreate, so hospitalId is set before the view callback triggers the
        // request.
        setContentView(R.layout.activity_fetal_moniter_index);
    }

    public void onViewChanged(HasViews hasViews)
    {
        realTimeIcon = (ImageView)hasViews.findViewById(R.id.realTimeIcon);
        serviceTimeText = (TextView)hasViews.findViewById(R.id.serviceTimeText);
        orderLayout = (RelativeLayout)hasViews.findViewById(R.id.orderLayout);
        routineIcon = (ImageView)hasViews.findViewById(R.id.routineIcon);
        descriptionText = (TextView)hasViews.findViewById(R.id.descriptionText);
        realTimeCountText = (TextView)hasViews.findViewById(R.id.realTimeCountText);
        resultLayout = (RelativeLayout)hasViews.findViewById(R.id.resultLayout);
        routineCountText = (TextView)hasViews.findViewById(R.id.routineCountText);
        // Called last, after every field is assigned, because it touches these views and starts
        // the network request.
        initView2();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies, so any later layout change rebinds the views and runs initView2
        // again, including a new request.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
