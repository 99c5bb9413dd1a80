/*
 * Wires UrineNewActivity to its layout and service. onCreate registers this activity as the view
 * listener and sets service from ServiceSingleton before the superclass runs. Setting the content
 * view then triggers onViewChanged, which binds viewPager and calls afterViews. Every
 * setContentView overload notifies, so each call reruns afterViews.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrineNewActivity_ extends UrineNewActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap scopes listener registration to this creation; the previous notifier is
    // restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after super.onCreate, so afterViews runs with the base activity already created.
    setContentView(R.layout.activity_urine_new);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    service = ServiceSingleton.getInstance(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    viewPager = ((VerticalViewPager) hasViews.findViewById(R.id.viewPager));
    afterViews();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only below SDK level 5 is a first back press forwarded to onBackPressed; the key still
    // reaches UrineNewActivity.onKeyDown afterwards, which runs confirmExit.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
