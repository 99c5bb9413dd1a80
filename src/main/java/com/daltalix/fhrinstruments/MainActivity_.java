/*
 * Subclass that supplies what MainActivity's annotations ask for: each setContentView finds the
 * tab host and runs initViews, and initMusic becomes a main-thread post delayed by 1000 ms. This
 * class, not MainActivity, is the one to start, since only it sets tabHost.
 */
package com.daltalix.fhrinstruments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the posted task run the original music start
    static void callSuperInitMusic(MainActivity_ activity) {
        // Reached from DeferredInitRunnable, so the delayed task runs MainActivity.initMusic
        // rather than this class's override, which would only post again.
        activity.superInitMusic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during creation go to this activity's notifier; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so initViews runs after the receiver is registered and sees
        // the launching intent.
        setContentView(R.layout.activity_main);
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
        // FragmentTabHost must carry the platform id tabhost in the layout.
        tabHost = (FragmentTabHost) hasViews.findViewById(android.R.id.tabhost);
        initViews();
    }

    @Override
    public void initMusic() {
        // The runnable calls back through callSuperInitMusic.
        handler_.postDelayed(new DeferredInitRunnable(this), 1000);
    }

    private void superInitMusic() {
        super.initMusic();
    }

}
