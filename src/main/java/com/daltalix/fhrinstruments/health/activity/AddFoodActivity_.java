/*
 * Extends AddFoodActivity to inject foodService from ServiceSingleton, inflate activity_add_food,
 * bind three views and wire one click, then run initViews. The OnViewChangedNotifier is made
 * current only while onCreate registers this activity and calls the superclass. The later
 * setContentView call fires it, which calls onViewChanged.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFoodActivity_
    extends AddFoodActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public AddFoodActivity_()
    {
    }

    private void injectServices(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so foodService is ready when initViews loads the first
        // page.
        foodService = ServiceSingleton.getInstance(this);
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        injectServices(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_food);
    }

    public void onViewChanged(HasViews hasViews)
    {
        contentContainer = (FrameLayout)hasViews.findViewById(R.id.contentContainer);
        refreshGridView = (PullToRefreshGridView)hasViews.findViewById(R.id.refreshGridView);
        listView = (ListView)hasViews.findViewById(R.id.listView);
        // The clickable view is looked up by this id and is wired to AddFoodSubmitClick only when
        // the layout contains it.
        View view = hasViews.findViewById(R.id.id_7f0d002c);
        if(view != null)
        {
            view.setOnClickListener(new AddFoodSubmitClick(this));
        }
        initViews();
    }

    public void setContentView(int i)
    {
        // Every setContentView overload notifies after the view is set, so each call rebinds the
        // views and reruns initViews.
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }
}
