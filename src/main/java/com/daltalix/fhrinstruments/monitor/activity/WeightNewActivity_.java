/*
 * Extends the weight screen with view binding, service injection and thread routing. onCreate
 * installs its own view-change notifier, registers itself and fetches the weight service. After
 * that, setContentView reports the new layout so onViewChanged can bind the pager and back button.
 * loadHeightCalculator, handleMessage and showIndicators are posted to the main thread, while
 * downloadHeightScript and initView run through BackgroundExecutor. That queued work reaches the
 * base class through the static callSuper methods and the private super wrappers.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightNewActivity_ extends WeightNewActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance: every setContentView overload tells it the views changed, and it
     * then calls onViewChanged on the listeners registered with it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls the
     * overriding method.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points for the posted runnables and background tasks to run the base implementations.
    static void callSuperLoadHeightCalculator(WeightNewActivity_ activity) {
        activity.superLoadHeightCalculator();
    }

    static void callSuperHandleMessage(WeightNewActivity_ activity, Message msg) {
        activity.superHandleMessage(msg);
    }

    static void callSuperDownloadHeightScript(WeightNewActivity_ activity, String path) {
        activity.superDownloadHeightScript(path);
    }

    static void callSuperShowIndicators(WeightNewActivity_ activity, IndicatorItem[] indicatorItems) {
        activity.superShowIndicators(indicatorItems);
    }

    static void callSuperInitView(WeightNewActivity_ activity) {
        activity.superInitView();
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps both initServices and super.onCreate, so the registration and
        // any layout set during creation go to this instance's notifier; the previous notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // weightService is set before super.onCreate runs, so the base creation code can already
        // use it.
        this.weightService = ServiceSingleton.getInstance(this);
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.notifier.notifyViewChanged((HasViews) this);
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.notifier.notifyViewChanged((HasViews) this);
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        this.notifier.notifyViewChanged((HasViews) this);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed, so it is called
        // here once per press and repeats are skipped.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public void onViewChanged(HasViews hasViews) {
        // pager is null when the layout has no R.id.pager, and the back listener is attached only
        // when view_back exists.
        this.pager = (VerticalViewPager) hasViews.findViewById(R.id.pager);
        View view_back = hasViews.findViewById(R.id.view_back);
        if (view_back != null) {
            view_back.setOnClickListener(new WeightNewClickListener(this));
        }
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity
    public void loadHeightCalculator() {
        // The override does not run the base method itself; it posts a runnable that later calls
        // the base version, so it may be called off the main thread and returns before the work is
        // done.
        this.handler.post(new WeightNewInitRunnable(this));
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity
    public void handleMessage(Message msg) {
        this.handler.post(new WeightNewMessageRunnable(this, msg));
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity
    public void showIndicators(IndicatorItem[] indicatorItems) {
        this.handler.post(new WeightNewSegmentsRunnable(this, indicatorItems));
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity
    public void downloadHeightScript(String path) {
        // The base download runs off the main thread through BackgroundExecutor, and this call
        // returns at once.
        BackgroundExecutor.execute(new WeightNewSendTask(this, "", 0, "", path));
    }

    @Override // com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity
    public void initView() {
        BackgroundExecutor.execute(new WeightNewLoadTask(this, "", 0, ""));
    }

    /**
     * Private bridges to the base implementations: the queued work calls these rather than the
     * overrides, which would only queue the work again.
     */
    private void superLoadHeightCalculator() {
        super.loadHeightCalculator();
    }

    private void superHandleMessage(Message msg) {
        super.handleMessage(msg);
    }

    private void superDownloadHeightScript(String path) {
        super.downloadHeightScript(path);
    }

    private void superShowIndicators(IndicatorItem[] indicatorItems) {
        super.showIndicators(indicatorItems);
    }

    private void superInitView() {
        super.initView();
    }
}
