/*
 * Binds the glucose screen's layout and views, attaches a click listener to the header text, and
 * delays service refreshes by one second on the main thread. onCreate installs this instance's
 * notifier while recordService is taken from ServiceSingleton and super.onCreate runs, then sets
 * the layout, which triggers onViewChanged to fill headerText, pager, scrollView and valueText
 * before setupAfterViews. refreshService posts a task object to a main-looper Handler; the static
 * reload bridge and private superRefreshService let code outside this class reach the superclass
 * body.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.LoopViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GlucoseActivity_
  extends GlucoseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Main-looper Handler used only by refreshService for its delayed post.
   */
  private Handler mainHandler;
  
  public GlucoseActivity_()
  {
    Looper looper = Looper.getMainLooper();
    this.mainHandler = new Handler(looper);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap must wrap injectDependencies so its listener registration lands on this instance's
    // notifier; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate, so view fields are null during it; this call fires
    // onViewChanged.
    setContentView(R.layout.activity_glucose);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.recordService = ServiceSingleton.getInstance(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the content is set, so onViewChanged sees the new views.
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
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before API 5 the back key does not reach onBackPressed by itself
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      // Only the first press calls onBackPressed, and super.onKeyDown still handles the key.
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.headerText = ((TextView)hasViews.findViewById(R.id.headerText));
    this.pager = ((LoopViewPager)hasViews.findViewById(R.id.pager_147));
    this.scrollView = ((ScrollView)hasViews.findViewById(R.id.scrollView));
    this.valueText = ((TextView)hasViews.findViewById(R.id.valueText));
    // The listener is attached only when the header view exists in the layout.
    if (this.headerText != null) {
      this.headerText.setOnClickListener(new GlucoseHeaderClickListener(this));
    }
    // setupAfterViews runs after all four fields are filled, any of which may be null if its id is
    // missing.
    setupAfterViews();
  }
  
  @Override
  public void refreshService()
  {
    // Each call schedules a new task one second later on the main thread; the superclass
    // refreshService body runs only when that task does.
    this.mainHandler.postDelayed(new GlucoseReloadTask(this), 1000L);
  }

  static void reload(GlucoseActivity_ activity)
  {
    // reload runs the superclass body at once on the calling thread, skipping the one-second
    // delay.
    activity.superRefreshService();
  }

  private void superRefreshService()
  {
    super.refreshService();
  }
}
