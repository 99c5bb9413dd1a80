/*
 * Subclass that sets the order-data layout, binds listView21 and provides orderService before
 * MyOrderDataActivity.initViews runs. onCreate registers this instance with its own notifier and
 * assigns orderService in init_, runs the parent onCreate, restores the previous notifier and sets
 * the layout. The setContentView overrides then notify listeners, so onViewChanged can look up
 * listView21 and call initViews.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderDataActivity_
    extends MyOrderDataActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_order_data);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the layout is inflated, since onResume's loaders call orderService once
        // initViews has run.
        orderService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // Cast to PullToRefreshListView because initViews unwraps the inner ListView from it with
        // getRefreshableView.
        listView21 = ((PullToRefreshListView) hasViews.findViewById(R.id.listView21));
        initViews();
    }

}
