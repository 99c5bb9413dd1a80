/*
 * Subclasses SeeAllDiaryActivity so that apiService, the pull-to-refresh list and the content
 * frame are assigned before initViews runs. onCreate makes this instance's notifier current while
 * init_ registers the listener and fetches the service. It then runs the superclass onCreate,
 * restores the prior notifier and inflates activity_see_alldiary. Each setContentView overload
 * notifies, so onViewChanged binds both views and calls initViews.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeeAllDiaryActivity_ extends SeeAllDiaryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the static registration in init_ target this instance's notifier; the
        // previous notifier comes back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after the old notifier is restored, yet the overloads below notify
        // onViewChangedNotifier_ directly, so the listener registered in init_ still fires.
        setContentView(R.layout.activity_see_alldiary);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pullToRefreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshList));
        contentLayout = ((FrameLayout) hasViews.findViewById(R.id.contentLayout));
        // Both fields are set before initViews, which finds either one null if the layout lacks
        // its id.
        initViews();
    }

}
