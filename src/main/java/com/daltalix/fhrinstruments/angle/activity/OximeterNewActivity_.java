/*
 * Subclass of OximeterNewActivity that wires it up at runtime. onCreate injects the service
 * singleton, registers this activity as the view-change listener, then inflates activity_oxi_new.
 * Each setContentView variant notifies that listener, which binds the vertical pager and then
 * calls initViews, so the views exist before initViews runs. uploadData is moved off the calling
 * thread onto BackgroundExecutor. The back key is routed to onBackPressed on SDKs older than
 * Eclair.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OximeterNewActivity_
    extends OximeterNewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current for init_ and the superclass onCreate, then the
        // previous notifier is put back, so the swap covers only this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so service is already set when the superclass onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The overridden setContentView still notifies
        // onViewChangedNotifier_, which binds pager and calls initViews.
        setContentView(R.layout.activity_oxi_new);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set lets onViewChanged find the pager among the inflated
        // views.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press counts, not auto-repeats, and only on SDKs older than
                // Eclair; in every case the event still continues to super.onKeyDown.
                if (event.getRepeatCount() == 0) {
                    if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
                        onBackPressed();
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // pager must be assigned before initViews, and both happen again on every content-view
        // change.
        pager = ((VerticalViewPager) (hasViews.findViewById(R.id.pager)));
        initViews();
    }

    @Override
    public void uploadData(final ArrayList<File> dataFiles, final ArrayList<File> image, final int score, final int result, final boolean updateRecord) {
        // The caller returns at once, and the superclass upload runs on a BackgroundExecutor
        // thread with the captured final arguments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                OximeterNewActivity_.super.uploadData(dataFiles, image, score, result, updateRecord);
            }
        });
    }

}
