/*
 * Builds one report row. The constructor attaches the row to its own view-change notifier.
 * onFinishInflate then inflates report_item_view4 once and fires that notifier, and onViewChanged
 * fills the parent's widget fields from the inflated tree. Those fields stay null until then, so
 * rows should come from build(), which calls onFinishInflate straight away. Message-icon updates
 * are handed to the AndroidAnnotations background executor as a ReportTask, which calls back into
 * the parent's logic.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteReportItemView_ extends ReportItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call skips inflating and rebinding and only
     * runs the parent's hook.
     */
    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public RemoteReportItemView_(Context context, String[] strings, String[] extraStrings, ReportClickListener reportClickListener) {
        super(context, strings, extraStrings, reportClickListener);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.report_item_view4, this);
            notifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes notifier_ the current notifier just long enough for registerOnViewChangedListener to
     * attach this view to it. It then restores the previous notifier, so other views being built
     * are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ReportItemView build(Context context, String[] strings, String[] extraStrings, ReportClickListener reportClickListener) {
        RemoteReportItemView_ instance_ = new RemoteReportItemView_(context, strings, extraStrings, reportClickListener);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        detailLayout = (RelativeLayout) hasViews.findViewById(R.id.eachReportLayout);
        messageIcon = (ImageView) hasViews.findViewById(R.id.imageView_message_icon);
        consultButton = (TextView) hasViews.findViewById(R.id.textView_consult_now);
        hospitalText = (TextView) hasViews.findViewById(R.id.textView_hospital_name);
        statusText = (TextView) hasViews.findViewById(R.id.textView_report_status);
        orderNoText = (TextView) hasViews.findViewById(R.id.textView_report_orderno);
        flagImage = (ImageView) hasViews.findViewById(R.id.imageView_result_flag);
        monitorTypeText = (TextView) hasViews.findViewById(R.id.textView_result);
        stateText = (TextView) hasViews.findViewById(R.id.textView_noinstrument);
        historyButton = (TextView) hasViews.findViewById(R.id.textView_history);
        applyTimeText = (TextView) hasViews.findViewById(R.id.textView_apply_time);
    }

    /**
     * Returns at once. The parent's update runs later on the background executor with zero delay,
     * through ReportTask calling superUpdateMessageIcon.
     */
    @Override
    public void updateMessageIcon(RemotemonitorReportInfo report, MessageDaoHelper messageDaoHelper) {
        BackgroundExecutor.execute(new ReportTask(this, "", 0, "", report, messageDaoHelper));
    }

    // 在后台任务中调用父类的实现
    void superUpdateMessageIcon(RemotemonitorReportInfo report, MessageDaoHelper messageDaoHelper) {
        // Calling super here lets the task reach the parent's version. Calling updateMessageIcon
        // instead would only queue another task.
        super.updateMessageIcon(report, messageDaoHelper);
    }
}
