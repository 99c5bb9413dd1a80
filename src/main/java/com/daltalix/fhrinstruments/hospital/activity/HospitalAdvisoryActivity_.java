/*
 * Wiring subclass for HospitalAdvisoryActivity. onCreate injects ApiService from ServiceSingleton
 * and registers this activity with its own view-changed notifier. The later setContentView then
 * calls onViewChanged, which binds every view by id, attaches the submit button listener and runs
 * initView. The parent's UI-thread methods are overridden to post Runnables to a main-looper
 * Handler, and showToast and onLoad reach the parent's code directly.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.AdvisoryDoctorViewGroup;
import com.daltalix.fhrinstruments.widget.LoadingView;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalAdvisoryActivity_
        extends HospitalAdvisoryActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread makes the
     * call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current lets injectBeans register this activity with it.
        // The previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the bean is injected, so the initView that this triggers can already use
        // consultantService.
        setContentView(R.layout.activity_advisory_new);
    }

    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        consultantService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Handles back itself only below ECLAIR, and only on the first key event, not on
                // repeats. It then falls through to default and always passes the key to
                // super.onKeyDown.
                if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                        && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView5 = ((TextView) hasViews.findViewById(R.id.title_view_3));
        pictureContainer = ((LinearLayout) hasViews.findViewById(R.id.pictureContainer));
        anonymousCheck = ((CheckedTextView) hasViews.findViewById(R.id.anonymousCheck));
        loadingView3 = ((LoadingView) hasViews.findViewById(R.id.loading_view_3));
        hospitalNameView = ((TextView) hasViews.findViewById(R.id.hospitalName));
        doctorGroup = ((AdvisoryDoctorViewGroup) hasViews.findViewById(R.id.typeIconGroup));
        backButton = ((ImageButton) hasViews.findViewById(R.id.back_button_3));
        tipView = ((TextView) hasViews.findViewById(R.id.tipView));
        contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        helpButton = ((ImageButton) hasViews.findViewById(R.id.help_button_3));
        previewImage = ((ImageView) hasViews.findViewById(R.id.previewImage));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.empty_view_3));
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.content_layout_3));
        errorStub = ((ViewStub) hasViews.findViewById(R.id.error_stub3));
        // The submit button is optional in the layout; without it no click listener is set.
        View btnSubmit = hasViews.findViewById(R.id.btnSubmit);
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(new HospitalAdvisoryActionClickListener(HospitalAdvisoryActivity_.this));
        }
        // Runs last, so every field it uses is already bound.
        initView();
    }

    @Override
    public void onUploadComplete2(final String imageId) {
        handler_.post(new HospitalAdvisoryMessageRunnable(this, imageId));
    }

    @Override
    public void clearList(final ArrayList<String> imageUrls) {
        handler_.post(new HospitalAdvisoryListRunnable(this, imageUrls));
    }

    /**
     * Calls the parent's onUploadComplete2 directly, skipping this class's override, which would
     * post to the handler again.
     */
    void showToast(String imageId) {
        super.onUploadComplete2(imageId);
    }

    /**
     * Calls the parent's clearList directly, skipping this class's override that posts to the
     * handler.
     */
    void onLoad(ArrayList imageUrls) {
        super.clearList(imageUrls);
    }

    /**
     * Here onAddPictureClick runs submitQuestion instead of the parent's clear-and-show-dialog
     * steps.
     */
    void onAddPictureClick() {
        submitQuestion();
    }
}
