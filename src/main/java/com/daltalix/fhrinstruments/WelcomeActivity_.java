/*
 * Subclass of WelcomeActivity that hooks it into the AndroidAnnotations view-change mechanism and
 * delays routing. onCreate registers this activity with its own notifier, and every setContentView
 * overload then fires that notifier, so initAfterViews runs once a layout is set. The overridden
 * routeToNextScreen posts a WelcomeActivityTask to the main looper after 2000 ms. That keeps the
 * welcome layout on screen for about two seconds before the superclass routing logic runs through
 * the static bridge.
 */
package com.daltalix.fhrinstruments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the posted task run the original routing logic
    static void callSuperRouteToNextScreen(WelcomeActivity_ activity) {
        activity.superRouteToNextScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the listener registration below attach to it.
        // The previous notifier is restored after super.onCreate, so other components keep their
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate has applied the window flags. This call fires the
        // notifier, which leads to initAfterViews.
        setContentView(R.layout.activity_welcome);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initAfterViews();
    }

    @Override
    public void routeToNextScreen() {
        // A 2000 ms delay through the main-looper handler replaces direct routing. The task runs
        // on the UI thread even when this method is called from another thread.
        handler_.postDelayed(new WelcomeActivityTask(this), 2000);
    }

    private void superRouteToNextScreen() {
        // The private bridge bypasses this class's override and reaches the parent's routing code,
        // avoiding another delayed post.
        super.routeToNextScreen();
    }

}
