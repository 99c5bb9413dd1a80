package com.daltalix.fhrinstruments.RemoteMonitor.activity;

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
        // Swaps in this activity's notifier so registerViewListener registers on it. The previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Inflating fires notifyViewChanged, which binds the views and runs initView2. So
        // hospitalId is already read in the base onCreate when requestIndex runs.
        setContentView(0x7f030031);
    }

    public void onViewChanged(HasViews hasviews)
    {
        realTimeIcon = (ImageView)hasviews.findViewById(0x7f0d0121);
        serviceTimeText = (TextView)hasviews.findViewById(0x7f0d0120);
        orderLayout = (RelativeLayout)hasviews.findViewById(0x7f0d0123);
        routineIcon = (ImageView)hasviews.findViewById(0x7f0d0125);
        descriptionText = (TextView)hasviews.findViewById(0x7f0d0124);
        realTimeCountText = (TextView)hasviews.findViewById(0x7f0d0122);
        resultLayout = (RelativeLayout)hasviews.findViewById(0x7f0d011f);
        routineCountText = (TextView)hasviews.findViewById(0x7f0d0126);
        // Called only after every field above is bound, because initView2 uses them.
        initView2();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
