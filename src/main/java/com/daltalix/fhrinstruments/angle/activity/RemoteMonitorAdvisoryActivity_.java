/*
 * Sets up the remote monitor advisory chat screen. onCreate registers this instance on its own
 * view notifier and stores the shared service as monitorService, runs the parent's onCreate, then
 * restores the earlier notifier and sets activity_remote_monitor_adv. Setting content fires
 * onViewChanged, which binds nine views, attaches the submit listener and calls initView.
 * scrollToBottom does not scroll at once: it posts a runnable on the main thread 100 ms later.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.KeyboardLinearLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteMonitorAdvisoryActivity_ extends RemoteMonitorAdvisoryActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Created in the constructor and bound to the main looper, so posts from scrollToBottom run on
     * the UI thread whichever thread calls it.
     */
    private Handler mainHandler;

    public RemoteMonitorAdvisoryActivity_() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Lets the delayed runnable reach the superclass implementation.
    static void callSuperScrollToBottom(RemoteMonitorAdvisoryActivity_ activity) {
        activity.superScrollToBottom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration attaches to the current notifier, so this swap must come before
        // initServices.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_remote_monitor_adv);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the parent's onCreate can use the service.
        this.monitorService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before ECLAIR the back key is not routed to onBackPressed, so the first press is
        // forwarded here; super.onKeyDown still runs and its result is returned.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and a view of another type throws ClassCastException
        // on the cast.
        this.submitButton = (Button) hasViews.findViewById(R.id.button_comment);
        this.questionInput = (EditText) hasViews.findViewById(R.id.edit_content);
        this.emptyImage = (ImageView) hasViews.findViewById(R.id.image_empty);
        this.contentLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_content);
        this.clearButton = (ImageButton) hasViews.findViewById(R.id.button_del);
        this.listView = (ListView) hasViews.findViewById(R.id.list_advisory);
        this.bottomLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_input_bar);
        this.loadingLayout = (RelativeLayout) hasViews.findViewById(R.id.empty);
        this.keyboardLayout = (KeyboardLinearLayout) hasViews.findViewById(R.id.keyboardLayout);
        // Checked through the field just bound, so a layout without button_comment skips the
        // listener.
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new RemoteMonitorAdvisorySubmitClickListener(this));
        }
        // Runs after all nine fields are bound.
        this.initView();
    }

    @Override
    public void scrollToBottom() {
        // Each call posts its own runnable, and calls within the 100 ms window are not merged, so
        // several calls lead to several delayed runs.
        mainHandler.postDelayed(new RemoteMonitorScrollRunnable(this), 100L);
    }

    /**
     * Private, so it is reached only through callSuperScrollToBottom.
     */
    private void superScrollToBottom() {
        // Uses super because calling scrollToBottom on this instance would hit the override again
        // and only post another delayed runnable.
        super.scrollToBottom();
    }

}
