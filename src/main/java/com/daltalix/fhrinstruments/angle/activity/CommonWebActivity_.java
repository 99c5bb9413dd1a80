/*
 * Subclass built by annotation processing, and the class that is actually started. Before onCreate
 * it installs the PDF opener and API service, then finds the views after each setContentView and
 * calls initViews. The @UiThread methods are rerouted through a main-looper Handler, and the
 * superX helpers expose the base versions.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.PdfOpenerThreaded;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonWebActivity_ extends CommonWebActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in so the listener registered by init_ attaches to this activity,
    // then restored. The layout is set only after the parent's onCreate, so parseIntent has run
    // before onViewChanged calls initViews.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_mumshop);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    pdfHelper = PdfOpenerThreaded.create(this);
    dataService = ServiceSingleton.getInstance(this);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back-key emulation runs only below API 5; newer systems go straight to the parent's
    // handling.
    if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onViewChanged(HasViews hasViews) {
    // The fields are filled before initViews runs, which needs them. The error view's retry
    // listener is attached only when the layout has that view.
    webView = (WebView) hasViews.findViewById(R.id.web_view);
    progressBar = (ProgressBar) hasViews.findViewById(R.id.web_progressBar);
    View view = hasViews.findViewById(R.id._error);
    if (view != null) {
      view.setOnClickListener(new WebRetryClickListener(this));
    }
    initViews();
  }

  @Override public void showShareDialog() {
    // Handler.post defers the call even on the main thread, so it runs after the current message
    // finishes.
    handler_.post(new WebRefreshRunnable(this));
  }

  @Override @JavascriptInterface public void goTo(final int tag, final String data) {
      handler_.post(new WebLoadRunnable(this, tag, data));
  }

  @Override public void loadCurrentUrl() {
    handler_.post(new WebReloadRunnable(this));
  }

  /**
   * These expose the base implementations, which the overrides here replace with posting.
   */
  void superShowShareDialog() {
    super.showShareDialog();
  }

  void superLoadCurrentUrl() {
    super.loadCurrentUrl();
  }

}
