/*
 * Supplies WeightCalculationActivity with its layout, views, service and background execution.
 * onCreate registers this activity as the view listener and sets service from ServiceSingleton
 * before the superclass runs. The later setContentView triggers onViewChanged, which binds
 * hintView, button and webView and then calls initViews. downloadHtml is overridden to run the
 * superclass body on BackgroundExecutor rather than on the calling thread.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightCalculationActivity_ extends WeightCalculationActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap scopes listener registration to this creation; the previous notifier is
    // restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_weight_calculation);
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
    hintView = ((TextView) hasViews.findViewById(R.id.hintView));
    button = ((Button) hasViews.findViewById(R.id.button));
    // All three views are bound before initViews, which uses webView and button immediately.
    webView = ((WebView) hasViews.findViewById(R.id.webView));
    initViews();
  }

  @Override
  public void downloadHtml(final String url) {
    // Zero delay, so the task is queued at once and the caller returns without waiting for the
    // download.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

      @Override
      public void execute() {
        try {
          WeightCalculationActivity_.super.downloadHtml(url);
        } catch (final Throwable e) {
          // Any failure in the download or the UI post is passed to the default uncaught exception
          // handler rather than dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
