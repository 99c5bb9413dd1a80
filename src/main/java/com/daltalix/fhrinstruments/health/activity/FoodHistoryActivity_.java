/*
 * Subclass that fills FoodHistoryActivity's injected members. The ApiService bean comes from
 * ServiceSingleton, and once activity_food_history is set, onViewChanged binds the pull-to-refresh
 * list and runs initViews.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoodHistoryActivity_
    extends FoodHistoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same notifier swap as the other screens: registration targets this instance's notifier
        // during super.onCreate only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_food_history);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so foodService is ready before any refresh can reach
        // loadFoodHistory.
        foodService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * listView12 is bound before initViews, which calls methods on it directly and would throw if
     * the layout lacked the id.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView12 = ((PullToRefreshListView) hasViews.findViewById(R.id.listView12));
        initViews();
    }
}
