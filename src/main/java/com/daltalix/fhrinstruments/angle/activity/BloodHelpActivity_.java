/*
 * Extends BloodHelpActivity to bind views and the service before the base code uses them. onCreate
 * fills service, runs the base onCreate and then sets the activity_bloodhelp layout. Each
 * setContentView overload fires onViewChanged, which binds the pager, the indicator and the retry
 * view and then calls init().
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BloodHelpActivity_ extends BloodHelpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration done in init_
        // attaches to it. The previous notifier is restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_bloodhelp);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the base onCreate can already use service.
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
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager_98));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.pageIndicator));
        View view_failLoading = hasViews.findViewById(R.id.failLoading);
        // findViewById returns null when the layout lacks the id; in that case the click listener
        // is simply not attached.
        if (view_failLoading!= null) {
            view_failLoading.setOnClickListener(new BloodHelpClickListener(this));
        }
        init();
    }

}
