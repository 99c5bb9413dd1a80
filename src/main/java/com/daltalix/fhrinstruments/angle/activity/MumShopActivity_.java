/*
 * Binds the shop web screen: onCreate installs this instance's notifier while apiService is taken
 * from ServiceSingleton and super.onCreate runs, then sets the layout, which makes onViewChanged
 * fill the container, web view, progress bar and title, attach a click listener to the title and
 * call initViews. showToast and setTitleText post task objects to a main-looper Handler, and
 * static bridges with private super* methods let those outside classes reach the superclass
 * bodies.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MumShopActivity_
  extends MumShopActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Main-looper Handler, so showToast and setTitleText reach the UI thread from any caller thread.
   */
  private Handler mainHandler;
  
  public MumShopActivity_()
  {
    Looper looper = Looper.getMainLooper();
    this.mainHandler = new Handler(looper);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap must wrap injectDependencies so its registration lands on this instance's notifier;
    // the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // View fields, including the web view, are null during super.onCreate because the layout is
    // set only here.
    setContentView(R.layout.activity_mumshop);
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
    // Notifies after the content is set, so onViewChanged finds the new views.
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
      // Only the first back press calls onBackPressed; super.onKeyDown still runs afterwards.
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup is null when the id is missing, and the cast throws ClassCastException when the
    // view has another type.
    this.container = ((FrameLayout)hasViews.findViewById(R.id.container));
    this.webView = ((WebView)hasViews.findViewById(R.id.js_web_view));
    this.progressBar = ((ProgressBar)hasViews.findViewById(R.id.js_progress));
    this.titleView = ((TextView)hasViews.findViewById(R.id.titleView_5e6));
    // The listener is attached only when the title view exists.
    if (this.titleView != null) {
      this.titleView.setOnClickListener(new MumShopRefreshClickListener(this));
    }
    // initViews runs after all four fields and the title listener are set.
    initViews();
  }
  
  @Override
  public void showToast(final String message)
  {
    // Queues a task object built from this activity and the message; the superclass showToast body
    // runs only when that task runs on the main thread.
    this.mainHandler.post(new MumShopTextTask(this, message));
  }

  static void showToastOnUiThread(MumShopActivity_ activity, String message)
  {
    // Runs the superclass body at once on the calling thread, with no handler post.
    activity.superShowToast(message);
  }

  /**
   * A separate class cannot call super.showToast on this activity, so this private wrapper gives
   * the static bridge that route.
   */
  private void superShowToast(String message)
  {
    super.showToast(message);
  }
  
  @Override
  public void setTitleText(final String title)
  {
    // Queues a task object built from this activity and the title; this method returns before the
    // title changes.
    this.mainHandler.post(new MumShopTextUpdateTask(this, title));
  }

  static void setTitleTextOnUiThread(MumShopActivity_ activity, String title)
  {
    // Runs the superclass body at once on the calling thread.
    activity.superSetTitleText(title);
  }

  /**
   * Private wrapper so the static bridge can reach the superclass body past the posting override
   * above.
   */
  private void superSetTitleText(String title)
  {
    super.setTitleText(title);
  }
}
