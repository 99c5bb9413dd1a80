/*
 * Subclass that binds the fragment's views and DAOs and moves calls onto the right thread before
 * the superclass logic runs. onCreate installs this instance's notifier and lets initDaos register
 * this fragment and fetch both DAOs. It then runs super.onCreate and restores the previous
 * notifier. The root view kept from onCreateView backs findViewById. onViewCreated fires
 * onViewChanged, which assigns the view fields, wires the bottom panel click and then calls
 * setUpAfterViews. Six overrides post a runnable to a main-looper handler, while uploadRemoteValue
 * hands a task to BackgroundExecutor instead.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderNewFragment_ extends RecorderNewFragment implements HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier; it only collects listeners while it sits in the static slot during
     * onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView7;
    private DBHelper dbHelper;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread called
     * the override, and only after the current call returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points that let the posted runnables reach the superclass implementations.
    static void callSuperUpdateDurationLabel(RecorderNewFragment_ fragment) {
        fragment.superUpdateDurationLabel();
    }

    static void callSuperShowHeartRate(RecorderNewFragment_ fragment, int value) {
        fragment.superShowHeartRate(value);
    }

    static void callSuperHandleNoSignal(RecorderNewFragment_ fragment) {
        fragment.superHandleNoSignal();
    }

    static void callSuperRestartMonitoring(RecorderNewFragment_ fragment) {
        fragment.superRestartMonitoring();
    }

    static void callSuperShowRedPoint(RecorderNewFragment_ fragment) {
        fragment.superShowRedPoint();
    }

    static void callSuperHandleSaveComplete(RecorderNewFragment_ fragment) {
        fragment.superHandleSaveComplete();
    }

    static void callSuperUploadRemoteValue(RecorderNewFragment_ fragment) {
        fragment.superUploadRemoteValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: replaceNotifier installs this notifier and returns the old one, so
        // registerOnViewChangedListener inside initDaos attaches this fragment to its own
        // notifier. Restoring the old one afterwards keeps later registrations from landing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initDaos(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null instead of
        // throwing.
        if (rootView7 == null) {
            return null;
        }
        return rootView7.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView7 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView7;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so any findViewById during teardown already returns
        // null.
        rootView7 = null;
        super.onDestroyView();
    }

    private void initDaos(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        // Each DAO has its own try, so a failure for one is only logged and the other can still be
        // assigned.
        try {
            remoteRecordersDao = dbHelper.getDao(RemoteRecorders.class);
        } catch (SQLException e) {
            Log.e("RecorderNewFragment_", "Could not create DAO DaoRemoteRecorders", e);
        }
        try {
            recordersDao = dbHelper.getDao(Recorders.class);
        } catch (SQLException e) {
            Log.e("RecorderNewFragment_", "Could not create DAO Daorecorders", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so rootView7 is already set when onViewChanged looks
        // views up through this object.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout give null fields; an id bound to a different widget type
        // throws ClassCastException here.
        tipText = ((TextView) hasViews.findViewById(R.id.tipText));
        smallContainer = ((LinearLayout) hasViews.findViewById(R.id.smallContainer));
        countText = ((TextView) hasViews.findViewById(R.id.countText));
        imageButton = ((ImageView) hasViews.findViewById(R.id.imageButton));
        messageText = ((TextView) hasViews.findViewById(R.id.messageText));
        actionButton = ((TextView) hasViews.findViewById(R.id.actionButton));
        topButton = ((TextView) hasViews.findViewById(R.id.top_finished_text_view));
        slidingPanel = ((SlidingUpPanelLayout) hasViews.findViewById(R.id.sliding_layout));
        startButton = ((TextView) hasViews.findViewById(R.id.startButton));
        moreImage = ((ImageView) hasViews.findViewById(R.id.moreImage));
        dataContainer = ((LinearLayout) hasViews.findViewById(R.id.dataContainer));
        chartContainer = ((RelativeLayout) hasViews.findViewById(R.id.chartContainer));
        webView = ((WebView) hasViews.findViewById(R.id.web_view));
        {
            View view_panel = hasViews.findViewById(R.id.bottom_up_panel);
            if (view_panel != null) {
                view_panel.setOnClickListener(new RecorderNewFragmentClickListener(this));
            }
        }
        // Called last so setUpAfterViews sees every view field assigned.
        setUpAfterViews();
    }

    @Override
    public void updateDurationLabel() {
        handler.post(new RecorderNewFragmentSyncRunnable(this));
    }

    @Override
    public void showHeartRate(final int value) {
        handler.post(new RecorderNewFragmentPositionRunnable(this, value));
    }

    @Override
    public void handleNoSignal() {
        handler.post(new RecorderNewFragmentRefreshRunnable(this));
    }

    @Override
    public void restartMonitoring() {
        handler.post(new RecorderNewFragmentResetRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void showRedPoint() {
        // The WebView invokes JavascriptInterface methods on a thread other than the UI thread, so
        // posting moves the work to the main thread.
        handler.post(new RecorderNewFragmentUpdateRunnable(this));
    }

    @Override
    public void handleSaveComplete() {
        handler.post(new RecorderNewFragmentCheckRunnable(this));
    }

    @Override
    public void uploadRemoteValue() {
        // Runs off the main thread through BackgroundExecutor rather than the handler; the task
        // receives this fragment and the fixed arguments shown.
        BackgroundExecutor.execute(new RecorderNewFragmentBackgroundTask(this, "", 0, ""));
    }

    /**
     * These private wrappers exist because only an instance method of this class can call super.
     */
    private void superUpdateDurationLabel() {
        super.updateDurationLabel();
    }

    private void superShowHeartRate(int value) {
        super.showHeartRate(value);
    }

    private void superHandleNoSignal() {
        super.handleNoSignal();
    }

    private void superRestartMonitoring() {
        super.restartMonitoring();
    }

    private void superShowRedPoint() {
        super.showRedPoint();
    }

    private void superHandleSaveComplete() {
        super.handleSaveComplete();
    }

    private void superUploadRemoteValue() {
        super.uploadRemoteValue();
    }
}
