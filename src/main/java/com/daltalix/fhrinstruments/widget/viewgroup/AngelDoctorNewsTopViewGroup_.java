/*
 * Adds the layout inflation, view binding and thread routing around NoticeViewGroup for the
 * news-top notice bar. Construction registers this object as a view-change listener,
 * onFinishInflate inflates R.layout.layout_news_top once and then fires onViewChanged, which fills
 * the inherited noticeText and noticeIcon fields. The three public notice methods do not draw
 * directly. showNotice and showHomeInfo post tasks to the main thread, and deleteRecorders hands a
 * task to BackgroundExecutor. The static callSuper methods let that queued work reach the
 * NoticeViewGroup behaviour.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;
import com.daltalix.fhrinstruments.bean.response.Recorders;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AngelDoctorNewsTopViewGroup_ extends NoticeViewGroup
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is added at most once, even if the method
     * runs again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showNotice or showHomeInfo.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points for the posted tasks to reach the superclass implementations.
    static void callSuperShowNotice(AngelDoctorNewsTopViewGroup_ group, int type, String content, Recorders recorders) {
        group.superShowNotice(type, content, recorders);
    }

    static void callSuperShowHomeInfo(AngelDoctorNewsTopViewGroup_ group, HomeInfoV4 homeInfo) {
        group.superShowHomeInfo(homeInfo);
    }

    static void callSuperDeleteRecorders(AngelDoctorNewsTopViewGroup_ group, Recorders recorders) {
        group.superDeleteRecorders(recorders);
    }

    public AngelDoctorNewsTopViewGroup_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public AngelDoctorNewsTopViewGroup_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated and the views bound before super.onFinishInflate, so the parent
        // sees the notice views already in place.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_news_top, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers this object with its own notifier while that notifier is briefly the static
     * current one, then restores the previous notifier so an enclosing registration is not
     * disturbed.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs, noticeText and noticeIcon stay null, so the notice methods need the
        // view to have finished inflating first.
        noticeText = ((TextView) hasViews.findViewById(R.id.notice_text));
        noticeIcon = ((ImageView) hasViews.findViewById(R.id.notice_icon));
    }

    @Override
    public void showNotice(int type, String content, Recorders recorders) {
        // Queued rather than run inline, so a call from any thread returns at once and the update
        // happens on the next main-loop turn.
        handler.post(new NewsTopShowTask(this, type, content, recorders));
    }

    @Override
    public void showHomeInfo(final HomeInfoV4 homeInfo) {
        // Each call queues its own task 5000 ms later, and nothing here cancels an earlier one, so
        // two quick calls apply two updates in order.
        handler.postDelayed(new NewsTopHomeInfoTask(this, homeInfo), 5000L);
    }

    @Override
    public void deleteRecorders(final Recorders recorders) {
        // Runs off the main thread through BackgroundExecutor, so the superclass deletion must not
        // touch views directly.
        BackgroundExecutor.execute(new NewsTopBackgroundTask(this, "", 0, "", recorders));
    }

    private void superShowNotice(int type, String content, Recorders recorders) {
        super.showNotice(type, content, recorders);
    }

    private void superShowHomeInfo(HomeInfoV4 homeInfo) {
        super.showHomeInfo(homeInfo);
    }

    private void superDeleteRecorders(Recorders recorders) {
        super.deleteRecorders(recorders);
    }
}
