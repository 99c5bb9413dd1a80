/*
 * Subclass of AdvisoryActivity that injects consultService, binds the advisory layout's views and
 * moves two callbacks onto the main thread. onCreate registers for view-change callbacks before
 * the base onCreate and then inflates the layout. This leads onViewChanged to bind every view,
 * attach the preview image's click listener and call initView. onPicUploaded and clearList are
 * overridden to post their work to a main-looper handler, so callers on any thread end up running
 * UI code on the UI thread.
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
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.AdvisoryDoctorViewGroup;
import com.daltalix.fhrinstruments.widget.LoadingView;
import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvisoryActivity_ extends AdvisoryActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration in init_ target this activity; the
        // previous notifier is restored once the base onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_advisory);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        consultService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each setContentView overload is what triggers onViewChanged.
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
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        subtitleText = ((TextView) hasViews.findViewById(R.id.subtitleText));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        addPicButton = ((ImageButton) hasViews.findViewById(R.id.addPicButton));
        majorView = ((CheckedTextView) hasViews.findViewById(R.id.majorView));
        contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        previewImage = ((ImageView) hasViews.findViewById(R.id.previewImage));
        picContainer = ((LinearLayout) hasViews.findViewById(R.id.picContainer));
        loadingView2 = ((LoadingView) hasViews.findViewById(R.id.loadingView2));
        errorStub = ((ViewStub) hasViews.findViewById(R.id.errorStub));
        doctorInfoLayout = ((LinearLayout) hasViews.findViewById(R.id.doctorInfoLayout));
        doctorView = ((AdvisoryDoctorViewGroup) hasViews.findViewById(R.id.doctorView));
        // previewImage is used without a null check, so the layout must contain that id.
        previewImage.setOnClickListener(new AdvisoryRetryClickListener(this));
        // initView runs after all the fields above are assigned.
        initView();
    }

    @Override
    void onPicUploaded(final String url) {
        // The upload result is handed over inside a runnable, so this call returns before the UI
        // reacts.
        handler_.post(new AdvisoryStringRunnable(this, url));
    }

    @Override
    void clearList(final ArrayList<String> bitmaps) {
        // Clearing follows the same pattern: the list is captured and the work runs later on the
        // UI thread.
        handler_.post(new AdvisoryListRunnable(this, bitmaps));
    }

    /**
     * Calling clearList on this instance only posts another runnable; this method reaches the base
     * implementation directly.
     */
    void superClearList(ArrayList<String> bitmaps) {
        super.clearList(bitmaps);
    }
}
