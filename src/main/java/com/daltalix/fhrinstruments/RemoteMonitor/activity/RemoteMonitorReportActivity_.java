/*
 * Supplies RemoteMonitorReportActivity with its DAOs, downloader, report service and list view,
 * and moves its annotated methods onto the right threads. onCreate registers this instance as the
 * view listener and fills dependencies before super.onCreate, then sets the layout. Setting the
 * layout fires onViewChanged, which binds listView2 and calls setupViews. dismissMessage and
 * downloadFiles are queued on BackgroundExecutor, and refreshAfterRead and playRecording are
 * posted to a main-looper Handler. The super* bridges let those tasks run the base bodies without
 * re-entering these overrides.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.PdfOpenerThreaded;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteMonitorReportActivity_ extends RemoteMonitorReportActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Taken from OpenHelperManager.getHelper; the base onDestroy releases it.
     */
    private DBHelper dbHelper;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.remotemonitor_report_activity);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each DAO is fetched in its own try. A failure only logs and leaves that one field null,
        // while the others are still set.
        dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        try {
            this.remoteRecordersDao = dbHelper.getDao(RemoteRecorders.class);
        } catch (SQLException e) {
            Log.e(RemoteMonitorReportActivity_.class.getSimpleName(), "Could not create DAO remoteRecorderDao", e);
        }

        try {
            this.messagesDao = dbHelper.getDao(Messages.class);
        } catch (SQLException e) {
            Log.e(RemoteMonitorReportActivity_.class.getSimpleName(), "Could not create DAO messagesDao", e);
        }

        try {
            this.recordersDao = dbHelper.getDao(Recorders.class);
        } catch (SQLException e) {
            Log.e(RemoteMonitorReportActivity_.class.getSimpleName(), "Could not create DAO recorderDao", e);
        }

        // Both are assigned before super.onCreate, so setupViews and later clicks find them set.
        downloader = PdfOpenerThreaded.create(this);

        reportService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 实体键监听
        // Only on SDK levels before ECLAIR, which lack automatic onBackPressed dispatch, does a
        // first back press call it by hand. Later levels go straight to the default handling.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupViews uses listView2 right away, so the layout must contain a PullToRefreshListView
        // with id listView.
        listView2 = (PullToRefreshListView) hasViews.findViewById(R.id.listView);

        setupViews();
    }

    @Override
    public void playRecording(RemoteReportRecorder recorder, String mp3FilePath, String fetalMoveFilePath,
                              boolean isDown) {
        // Posts even when already on the UI thread, so playback starts on a later pass of the main
        // loop.
        RemoteMonitorReportActivity_.this.handler.post(new ReportSaveRunnable(this, recorder, mp3FilePath,
                fetalMoveFilePath, isDown));
    }

    @Override
    public void refreshAfterRead(int notify_id) {
        // Moves the adapter refresh, notification clearing and broadcast onto the UI thread, as
        // the base @UiThread method expects.
        RemoteMonitorReportActivity_.this.handler.post(new PageLoadRunnable(this, notify_id));
    }

    @Override
    public void dismissMessage(int packageId) {
        // Runs the database lookup and delete off the caller's thread. The click that triggers it
        // returns at once.
        BackgroundExecutor.execute(new PageLoadTask(RemoteMonitorReportActivity_.this, "", 0, "", packageId));
    }

    @Override
    public void downloadFiles(RemoteReportRecorder recorder, String mp3Name, String mp3Url, String fetalMoveName,
                              String fetalMoveUrl) {
        // Runs both file downloads off the UI thread. The base body then calls playRecording,
        // which this class posts back to the main thread.
        BackgroundExecutor.execute(new SaveReportTask(RemoteMonitorReportActivity_.this, "", 0, "", recorder, mp3Name, mp3Url, fetalMoveName, fetalMoveUrl));
    }

    // Bridges for the posted tasks, which run the superclass bodies.
    void superRefreshAfterRead(int notify_id) { super.refreshAfterRead(notify_id); }
    /**
     * Calls the base body directly; going through the override would post the work again instead
     * of running it.
     */
    void superPlayRecording(RemoteReportRecorder recorder, String mp3FilePath, String fetalMoveFilePath, boolean isDown) {
        super.playRecording(recorder, mp3FilePath, fetalMoveFilePath, isDown);
    }
    /**
     * Base body for the background task, so the task does not re-queue itself.
     */
    void superDismissMessage(int packageId) { super.dismissMessage(packageId); }
    /**
     * Base body for the download task; it runs on the executor thread.
     */
    void superDownloadFiles(RemoteReportRecorder recorder, String mp3Name, String mp3Url, String fetalMoveName, String fetalMoveUrl) {
        super.downloadFiles(recorder, mp3Name, mp3Url, fetalMoveName, fetalMoveUrl);
    }
}
