/*
 * Extends FetalHelpActivity to set service and bind its banner pager, page indicator and advice
 * list before initViews() runs. service is set ahead of the base onCreate. The activity_fetalhelp
 * layout set afterwards triggers onViewChanged, which binds the views, attaches
 * FetalHelpRetryClickListener to failLoading_129 when present and calls initViews().
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 胎心助手
 */
public final class FetalHelpActivity_ extends FetalHelpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after the base onCreate, so registrations
        // made in this span go to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_fetalhelp);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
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
        // The ids viewPager_98 and pageIndicator are also bound by BloodHelpActivity_, where they
        // fill viewPager and indicator.
        bannerPager = ((ViewPager) hasViews.findViewById(R.id.viewPager_98));
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.pageIndicator));
        adviceList = ((MyListView) hasViews.findViewById(R.id.adviceList));
        // Unlike the bound fields, the retry view is checked for null before use, because it is
        // needed only to attach the listener; initViews() runs either way.
        View view_failLoading = hasViews.findViewById(R.id.failLoading_129);
        if (view_failLoading!= null) {
            view_failLoading.setOnClickListener(new FetalHelpRetryClickListener(this));
        }
        initViews();
    }

}
