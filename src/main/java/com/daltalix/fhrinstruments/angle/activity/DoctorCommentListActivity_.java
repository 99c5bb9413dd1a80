/*
 * Extends DoctorCommentListActivity to set doctorService and bind its list, doctor header and
 * content frame before initViews() runs. doctorService is assigned ahead of the base onCreate. The
 * activity_doctorcommonlist layout is set afterwards, and that call, like any setContentView
 * overload, notifies this instance's listener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.Item_Doctors;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 查看医生的留言列表
 */
public final class DoctorCommentListActivity_ extends DoctorCommentListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Made current only for the span of init_ and the base onCreate. It keeps the listener
     * afterwards, so later setContentView calls still notify.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctorcommonlist);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        doctorService = ServiceSingleton.getInstance(this);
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
        // All three lookups come before initViews(), so it sees the bound fields; any id missing
        // from the layout leaves its field null.
        refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.refreshListView));
        // If the view under doctorItemView has another type, this cast fails with
        // ClassCastException.
        doctorItemView = ((Item_Doctors) hasViews.findViewById(R.id.doctorItemView));
        contentFrame = ((FrameLayout) hasViews.findViewById(R.id.contentFrame));
        initViews();
    }

}
