/*
 * Extends DoctorSearchList to bind its search screen and to delay finishRefresh. onCreate sets
 * doctorService, runs the base onCreate and sets activity_search_doctor, whose notification binds
 * nine views, attaches up to four click listeners and calls initViews(). finishRefresh is
 * overridden to post a RefreshUiRunnable to handler_ 200 ms later. superRefreshUi, reachable from
 * outside through callSuperRefreshUi, runs the base finishRefresh.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 搜索医生页面
 */
public final class DoctorSearchList_
    extends DoctorSearchList
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so the delayed base finishRefresh runs on the UI thread even when
     * finishRefresh is called from another thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs the superclass implementation; called from RefreshUiRunnable.
     */
    static void callSuperRefreshUi(DoctorSearchList_ list) {
        // Calls the base finishRefresh directly, so the posted run does not schedule another one.
        list.superRefreshUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_search_doctor);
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
        noResultText = ((TextView) hasViews.findViewById(R.id.noResultText));
        hintLayout = ((RelativeLayout) hasViews.findViewById(R.id.hintLayout));
        searchLayout = ((LinearLayout) hasViews.findViewById(R.id.searchLayout));
        refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.refreshListView));
        contentContainer = ((FrameLayout) hasViews.findViewById(R.id.contentContainer_291));
        // titleText is bound to cancleButton and searchIcon to clearButton; the field names and
        // ids differ, so go by the id when editing the layout.
        titleText = ((TextView) hasViews.findViewById(R.id.cancleButton));
        searchBar = ((LinearLayout) hasViews.findViewById(R.id.searchBar));
        keywordInput = ((EditText) hasViews.findViewById(R.id.keywordInput));
        searchIcon = ((ImageView) hasViews.findViewById(R.id.clearButton));
        // titleText and the right view each get their own DoctorSearchClickListener instance;
        // searchIcon, when found, gets the sort listener.
        if (titleText!= null) {
            titleText.setOnClickListener(new DoctorSearchClickListener(this));
        }
        // The addButton view is kept only as a local to carry the filter listener.
        View view_filter = hasViews.findViewById(R.id.addButton);
        if (view_filter!= null) {
            view_filter.setOnClickListener(new DoctorSearchFilterClickListener(this));
        }
        if (searchIcon!= null) {
            searchIcon.setOnClickListener(new DoctorSearchSortClickListener(this));
        }
        View view_right = hasViews.findViewById(R.id.right);
        if (view_right!= null) {
            view_right.setOnClickListener(new DoctorSearchClickListener(this));
        }
        initViews();
    }

    /**
     * Runs the superclass implementation on the main thread after 200 ms.
     */
    @Override
    public void finishRefresh() {
        // Each call schedules its own run and nothing cancels earlier ones: calls at 0 ms and 50
        // ms reach the base finishRefresh at about 200 ms and 250 ms.
        handler_.postDelayed(new RefreshUiRunnable(this), 200L);
    }

    private void superRefreshUi() {
        // Goes to the base directly; calling finishRefresh here would post again and keep
        // rescheduling every 200 ms.
        super.finishRefresh();
    }

}
