/*
 * Extends the recording fragment with view binding, DAO setup and thread switching. onCreate runs
 * with this fragment's notifier installed: it registers the fragment and obtains the DBHelper and
 * the Recorders DAO. onCreateView keeps the inflated root so findViewById can search it.
 * onViewCreated fires the notifier, and onViewChanged assigns the widget fields, hooks the refresh
 * layout and calls onAfterViews. Four callbacks post a task to the main looper and two upload
 * methods hand a task to BackgroundExecutor; the base bodies remain reachable through the private
 * super* methods and the static helpers.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.daltalix.fhrinstruments.db.DBHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecoderNewFragment_ extends RecoderNewFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView; it is null before that runs and after onDestroyView, and
     * findViewById depends on it.
     */
    private View rootView;
    private DBHelper dbHelper;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Entry points for the posted tasks to run the superclass implementations.
    static void callSuperTickSecond(RecoderNewFragment_ fragment) {
        fragment.superTickSecond();
    }

    static void callSuperOnHeartRate(RecoderNewFragment_ fragment, int hr) {
        fragment.superOnHeartRate(hr);
    }

    static void callSuperHandleUploadMessage(RecoderNewFragment_ fragment, Message message) {
        fragment.superHandleUploadMessage(message);
    }

    static void callSuperShowRedPoint(RecoderNewFragment_ fragment) {
        fragment.superShowRedPoint();
    }

    static void callSuperUploadRecord(RecoderNewFragment_ fragment) {
        fragment.superUploadRecord();
    }

    static void callSuperUploadToServer(RecoderNewFragment_ fragment) {
        fragment.superUploadToServer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null rather than failing while no root view exists, so lookups outside the view
        // lifecycle yield null fields.
        return (this.rootView == null) ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so lookups stop reaching the discarded hierarchy.
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is usable here because onCreate comes after the fragment is attached.
        dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        // A SQLException is only logged, and recorderDao is then left without a value from this
        // call.
        try {
            recorderDao = dbHelper.getDao(Recorders.class);
        } catch (SQLException e) {
            Log.e("RecoderNewFragment_", "Could not create DAO Daorecorders", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the base onViewCreated so onViewChanged, and with it onAfterViews, run once
        // the view hierarchy exists.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        messageView = (TextView) hasViews.findViewById(R.id.warning_message);
        slidingPanel = (SlidingUpPanelLayout) hasViews.findViewById(R.id.sliding_layout);
        actionIcon = (ImageView) hasViews.findViewById(R.id.action_back);
        statusText = (TextView) hasViews.findViewById(R.id.status_text);
        webView = (WebView) hasViews.findViewById(R.id.webview_page);
        modeButton = (TextView) hasViews.findViewById(R.id.modeButton);
        micIcon = (ImageView) hasViews.findViewById(R.id.markBtn);
        startButton = (TextView) hasViews.findViewById(R.id.recordBtn);
        chartContainer = (RelativeLayout) hasViews.findViewById(R.id.chart_container);
        recordButton = (TextView) hasViews.findViewById(R.id.recordBtnNew);
        dataContainer = (LinearLayout) hasViews.findViewById(R.id.data_container);
        summaryLayout = (LinearLayout) hasViews.findViewById(R.id.summary_layout);
        View view_error = hasViews.findViewById(R.id.refresh_layout);
        if (view_error != null) {
            view_error.setOnClickListener(new RecoderClickListener(this));
        }
        // onAfterViews runs last, with every field above already assigned; any may be null if the
        // layout lacks that id.
        onAfterViews();
    }

    @Override
    public void handleUploadMessage(final Message message) {
        // Posting means the base handler runs later on the UI thread, not synchronously, and the
        // same Message object is handed to the task.
        mainHandler.post(new RecoderMessageTask(this, message));
    }

    @Override
    public void tickSecond() {
        mainHandler.post(new RecoderRefreshTask(this));
    }

    /**
     * Reachable from page JavaScript, which calls on a WebView background thread; posting moves
     * the work onto the UI thread.
     */
    @Override
    @JavascriptInterface
    public void showRedPoint() {
        mainHandler.post(new RecoderRedPointTask(this));
    }

    @Override
    public void onHeartRate(final int hr) {
        mainHandler.post(new RecoderTabTask(this, hr));
    }

    @Override
    public void uploadRecord() {
        // Runs through BackgroundExecutor, so the base body runs off the calling thread and this
        // call returns at once.
        BackgroundExecutor.execute(new RecoderLoadTask(this, "", 0, ""));
    }

    @Override
    public void uploadToServer() {
        // Same hand-off to BackgroundExecutor as uploadRecord, with a different task.
        BackgroundExecutor.execute(new RecoderSyncTask(this, "", 0, ""));
    }

    private void superTickSecond() {
        super.tickSecond();
    }

    private void superOnHeartRate(int hr) {
        super.onHeartRate(hr);
    }

    private void superHandleUploadMessage(Message message) {
        super.handleUploadMessage(message);
    }

    private void superShowRedPoint() {
        super.showRedPoint();
    }

    private void superUploadRecord() {
        super.uploadRecord();
    }

    private void superUploadToServer() {
        super.uploadToServer();
    }
}
