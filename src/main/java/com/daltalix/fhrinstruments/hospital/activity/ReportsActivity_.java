/*
 * Subclass that binds the report screen's view, supplies the service and moves deleteReport and
 * removeReportItem onto their threads. onCreate installs its own notifier, registers itself and
 * then sets the layout. Each setContentView fires onViewChanged, which finds reportList and calls
 * isListEmpty. The overridden deleteReport and removeReportItem only post tasks, and the static
 * helpers reach the superclass bodies through private super calls.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportsActivity_
        extends ReportsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        // The notifier swap surrounds registration so that this activity listens on its own
        // notifier; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectDependencies(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so view binding and isListEmpty run after the service has been
        // injected.
        setContentView(R.layout.activity_report);
    }

    private void injectDependencies(Bundle aSavedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        reportService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(
            int aLayoutResID) {
        super.setContentView(aLayoutResID);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(
            View aView,
            ViewGroup.LayoutParams aParams) {
        super.setContentView(aView, aParams);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(
            View aView) {
        super.setContentView(aView);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // Only below Eclair does a first back press call onBackPressed; the key event still goes
        // to the superclass afterwards.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(
            HasViews aHasViews) {
        reportList = ((PullToRefreshListView) aHasViews.findViewById(R.id.reportList));
        isListEmpty();
    }

    @Override
    public void removeReportItem(final int listPos) {
        // Posts to the main looper so the adapter change runs on the UI thread.
        uiHandler.post(new ReportsRefreshRunnable(this, listPos));
    }

    @Override
    public void deleteReport(final int reportId, final int listPos) {
        BackgroundExecutor.execute(new ReportsBackgroundTask(this, "", 0, "", reportId, listPos));
    }

    /**
     * These helpers call the super bodies, not the public overrides, so a posted task does not
     * post itself again and again.
     */
    static void removeReportItem(ReportsActivity_ activity, int listPos) {
        activity.superRemoveReportItem(listPos);
    }

    static void deleteReport(ReportsActivity_ activity, int reportId, int listPos) {
        activity.superDeleteReport(reportId, listPos);
    }

    private void superRemoveReportItem(int listPos) {
        super.removeReportItem(listPos);
    }

    private void superDeleteReport(int reportId, int listPos) {
        super.deleteReport(reportId, listPos);
    }

}
