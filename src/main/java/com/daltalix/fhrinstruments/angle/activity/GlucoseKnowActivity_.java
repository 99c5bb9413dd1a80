/*
 * Binds the glucose knowledge screen: onCreate installs this instance's notifier while apiService
 * is taken from ServiceSingleton and super.onCreate runs, then sets the layout, which triggers
 * onViewChanged to fill the view pager and circle indicator, attach a click listener to clickView
 * and call initViews. It has no back-key handling and no thread routing of its own.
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

public final class GlucoseKnowActivity_
  extends GlucoseKnowActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap must wrap injectDependencies so the listener registers on this instance's notifier,
    // and the previous one comes back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // View fields are null during super.onCreate because the layout is set only here.
    setContentView(R.layout.activity_glucose_know);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.apiService = ServiceSingleton.getInstance(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the content is set, so onViewChanged sees the new hierarchy.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.viewPager = ((ViewPager)hasViews.findViewById(R.id.viewPager_98));
    this.pageIndicator = ((CirclePageIndicator)hasViews.findViewById(R.id.pageIndicator));
    // clickView is only used to attach the listener; if it is missing, no listener is set.
    View clickView = hasViews.findViewById(R.id.clickView);
    if (clickView != null) {
      clickView.setOnClickListener(new GlucoseKnowClickListener(this));
    }
    // initViews runs after both fields are assigned, either of which may be null.
    initViews();
  }
}
