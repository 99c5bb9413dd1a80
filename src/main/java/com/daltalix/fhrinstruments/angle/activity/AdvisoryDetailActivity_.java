/*
 * Subclass of AdvisoryDetailActivity that injects consultService, binds the advisory conversation
 * layout and moves several base methods onto other threads. onCreate registers for view-change
 * callbacks, runs the base onCreate and inflates the layout. That inflation triggers
 * onViewChanged, which binds fifteen views, attaches three click listeners and calls initView. The
 * UI-updating methods post runnables to a main-looper handler, and uploadVoice is sent to
 * BackgroundExecutor. Because each override only schedules work, the static callSuper helpers and
 * the private super methods let code elsewhere in the package run the base behaviour without
 * entering the overrides again.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.KeyboardLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvisoryDetailActivity_ extends AdvisoryDetailActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Handler on the main looper; runnables posted here run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so init_ registers with this activity, and restored after
        // the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // consultService is assigned before super.onCreate, so it is already set during the base
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_advisory_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        consultService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying here is what calls onViewChanged after each inflation.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pullListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullListView));
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        recordingPanel = ((RelativeLayout) hasViews.findViewById(R.id.recordingPanel));
        voiceButton = ((ImageView) hasViews.findViewById(R.id.voiceButton));
        evaluationStub = ((ViewStub) hasViews.findViewById(R.id.evaluationStub));
        remainTimeLayout = ((RelativeLayout) hasViews.findViewById(R.id.remainTimeLayout));
        headerTitle = ((TextView) hasViews.findViewById(R.id.headerTitle));
        toolbarIcon = ((ImageView) hasViews.findViewById(R.id.toolbarIcon));
        contentInput = ((EditText) hasViews.findViewById(R.id.contentInput));
        keyboardLayout = ((KeyboardLayout) hasViews.findViewById(R.id.keyboardLayout));
        checkBox = ((CheckBox) hasViews.findViewById(R.id.checkBox));
        emptyView = ((TextView) hasViews.findViewById(R.id.emptyView));
        bottomBar = ((LinearLayout) hasViews.findViewById(R.id.bottomBar));
        remainTimeText = ((TextView) hasViews.findViewById(R.id.remainTimeText));
        closeIcon = ((ImageView) hasViews.findViewById(R.id.closeIcon));
        // These three views are used without null checks, so the layout must contain toolbarIcon,
        // submitButton and closeIcon.
        toolbarIcon.setOnClickListener(new AdvisoryDetailAddPictureClickListener(this));
        submitButton.setOnClickListener(new AdvisoryDetailSendClickListener(this));
        closeIcon.setOnClickListener(new AdvisoryDetailCloseBarClickListener(this));
        // initView runs only after every view field has been assigned.
        initView();
    }

    /**
     * Entry point for the add-picture click; it opens the picture dialog.
     */
    void onAddPictureClick() {
        showUpPicDialog();
    }

    /**
     * Entry point for the close-bar click.
     */
    void onCloseBarClick() {
        problemInstruction();
    }

    @Override
    void showSubmitting() {
        // Only schedules the work; the base showSubmitting runs later on the UI thread.
        handler_.post(new AdvisoryDetailFirstRunnable(this));
    }

    @Override
    void showSendFailed() {
        handler_.post(new AdvisoryDetailSecondRunnable(this));
    }

    @Override
    void notifyRefreshResult(final String imgs) {
        // imgs is captured by the runnable and passed on unchanged.
        handler_.post(new AdvisoryDetailStringRunnable(this, imgs));
    }

    @Override
    void hideLoading() {
        handler_.post(new AdvisoryDetailThirdRunnable(this));
    }

    @Override
    public void clearCachedProblem() {
        handler_.post(new AdvisoryDetailFourthRunnable(this));
    }

    @Override
    void uploadVoice() {
        // Runs the voice upload on BackgroundExecutor's worker threads rather than the caller's
        // thread; the string and number arguments are passed as written.
        BackgroundExecutor.execute(new AdvisoryDetailBackgroundTask(this, "", 0, ""));
    }

    /**
     * Package-level static entry that reaches the base showSubmitting through the private
     * superShowSubmitting.
     */
    static void callSuperShowSubmitting(AdvisoryDetailActivity_ activity) {
        activity.superShowSubmitting();
    }

    static void callSuperNotifyRefreshResult(AdvisoryDetailActivity_ activity, String imgs) {
        activity.superNotifyRefreshResult(imgs);
    }

    static void callSuperShowSendFailed(AdvisoryDetailActivity_ activity) {
        activity.superShowSendFailed();
    }

    static void callSuperHideLoading(AdvisoryDetailActivity_ activity) {
        activity.superHideLoading();
    }

    static void callSuperClearCachedProblem(AdvisoryDetailActivity_ activity) {
        activity.superClearCachedProblem();
    }

    static void callSuperUploadVoice(AdvisoryDetailActivity_ activity) {
        activity.superUploadVoice();
    }

    /**
     * The super call here bypasses the override above, so the base behaviour runs instead of
     * posting again.
     */
    private void superShowSubmitting() {
        super.showSubmitting();
    }

    private void superNotifyRefreshResult(String imgs) {
        super.notifyRefreshResult(imgs);
    }

    private void superShowSendFailed() {
        super.showSendFailed();
    }

    private void superHideLoading() {
        super.hideLoading();
    }

    private void superClearCachedProblem() {
        super.clearCachedProblem();
    }

    private void superUploadVoice() {
        // Calling the base uploadVoice here runs it on whichever thread calls this method, not
        // through BackgroundExecutor.
        super.uploadVoice();
    }
}
