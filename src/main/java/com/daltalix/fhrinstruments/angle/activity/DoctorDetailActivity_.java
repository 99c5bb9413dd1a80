/*
 * Extends DoctorDetailActivity to bind its views and listeners and to move showDetail onto the
 * main thread. onCreate sets doctorService, runs the base onCreate and sets activity_doctordetail.
 * That triggers onViewChanged, which binds six views, attaches up to two click listeners and calls
 * initView(). The overriding showDetail posts a ShowDoctorDetailRunnable to handler_, while
 * callSuperShowDoctorDetail gives a static route to superShowDoctorDetail, which reaches the base
 * showDetail without posting again.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.AdvisoryDoctorViewGroup;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 医生详情页面
 */
public final class DoctorDetailActivity_ extends DoctorDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls
     * showDetail.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs the superclass implementation; called from ShowDoctorDetailRunnable.
     */
    static void callSuperShowDoctorDetail(DoctorDetailActivity_ activity, DoctorDetail detail) {
        // Package-private static entry, so code outside the instance can reach the private
        // superShowDoctorDetail.
        activity.superShowDoctorDetail(detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctordetail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        doctorService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Only below API level 5: BACK with repeat count 0 calls onBackPressed, and the event is
        // still handed to super afterwards.
        if (SdkVersionHelper.getSdkInt() <android.os.Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast fails with ClassCastException if the view under that id has another type; a
        // missing id gives null.
        advisoryView = ((AdvisoryDoctorViewGroup) hasViews.findViewById(R.id.advisoryView));
        commentList = ((MyListView) hasViews.findViewById(R.id.commentListView));
        serviceList = ((MyListView) hasViews.findViewById(R.id.serviceList));
        expandToggle = ((CheckedTextView) hasViews.findViewById(R.id.cbIsAllOpen));
        introText = ((TextView) hasViews.findViewById(R.id.introText));
        serviceNumText = ((TextView) hasViews.findViewById(R.id.serviceNumText));
        // The commentsTitleText view is used only to carry DoctorDetailClickListener and is not
        // kept in a field; bottom_action below is handled the same way with its own listener.
        View view_doctor_detail_top = hasViews.findViewById(R.id.commentsTitleText);
        if (view_doctor_detail_top!= null) {
            view_doctor_detail_top.setOnClickListener(new DoctorDetailClickListener(this));
        }
        View view_bottom_action = hasViews.findViewById(R.id.bottom_action);
        if (view_bottom_action!= null) {
            view_bottom_action.setOnClickListener(new DoctorDetailActionClickListener(this));
        }
        initView();
    }

    /**
     * Posts the update to the main thread.
     */
    @Override
    public void showDetail(DoctorDetail detail) {
        // Returns at once, and the base showDetail runs later on the main thread. A call made on
        // the main thread is also deferred to a later loop pass rather than run inline.
        handler_.post(new ShowDoctorDetailRunnable(this, detail));
    }

    private void superShowDoctorDetail(DoctorDetail detail) {
        // Calls the base method directly; calling showDetail here would hit the override and post
        // another runnable without end.
        super.showDetail(detail);
    }

}
