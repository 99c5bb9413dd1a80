/*
 * Subclass that fills in FoodHistoryDetailActivity's service and views and starts its setup.
 * onCreate assigns foodService and then sets the layout; every setContentView override notifies
 * onViewChanged, which looks up the five views by id and only then calls initViews, so the fields
 * are assigned before initViews uses them.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoodHistoryDetailActivity_ extends FoodHistoryDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is made current while init_ registers this activity, then the previous
        // one is restored, so the registration goes to viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the views are not bound while the base class
        // runs its onCreate.
        setContentView(R.layout.activity_base_top);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        foodService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Setting content calls onViewChanged with this activity as the source for findViewById.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorContainer = ((FrameLayout) hasViews.findViewById(R.id.errorContainer));
        menuList = ((ListView) hasViews.findViewById(R.id.menuList));
        recordList = ((ListView) hasViews.findViewById(R.id.recordList));
        summaryText = ((TextView) hasViews.findViewById(R.id.summaryText));
        chartContainer = ((LinearLayout) hasViews.findViewById(R.id.chartContainer));
        initViews();
    }

}
