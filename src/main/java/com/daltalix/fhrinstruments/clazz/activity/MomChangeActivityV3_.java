/*
 * Binds the views and the service for MomChangeActivityV3. During onCreate, init_ registers this
 * object as the view-change listener and takes apiService from ServiceSingleton. setContentView
 * then inflates activity_mom_change, and each setContentView override fires
 * onViewChangedNotifier_. That notification makes onViewChanged look up every view by id and then
 * call initViews, so initViews sees only assigned fields.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MomChangeActivityV3_ extends MomChangeActivityV3
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class's notifier is made current so that registerOnViewChangedListener in init_
        // attaches to it. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after onCreate has set up the listener; otherwise the
        // notification below would reach no one.
        setContentView(R.layout.activity_mom_change);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service instance comes from ServiceSingleton.getInstance instead of being built
        // here.
        apiService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentLayout = ((FrameLayout) hasViews.findViewById(R.id.content_layout));
        monthText = ((TextView) hasViews.findViewById(R.id.monthText));
        motherListView = ((MyListView) hasViews.findViewById(R.id.motherListView));
        errorStub = ((ViewStub) hasViews.findViewById(R.id.error));
        advisoryButton = ((TextView) hasViews.findViewById(R.id.advisoryButton));
        loadingView = ((LoadingView) hasViews.findViewById(R.id.loadingView));
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        homeButton = ((TextView) hasViews.findViewById(R.id.homeButton));
        contentText = ((TextView) hasViews.findViewById(R.id.contentText));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        weekText = ((TextView) hasViews.findViewById(R.id.weekText));
        dayText = ((TextView) hasViews.findViewById(R.id.dayText));
        babyWeightText = ((TextView) hasViews.findViewById(R.id.babyWeightText));
        galleryView = ((Gallery) hasViews.findViewById(R.id.galleryView));
        babyLengthText = ((TextView) hasViews.findViewById(R.id.babyLengthText));
        babyImageView = ((ImageView) hasViews.findViewById(R.id.babyImageView));
        dayCountText = ((TextView) hasViews.findViewById(R.id.dayCountText));
        // Runs once for each setContentView call that notifies, so a second layout change would
        // run the setup again.
        initViews();
    }

}
