/*
 * Extends the web comment activity so that its view fields, its service and several callbacks are
 * wired up outside the base class. onCreate registers this object with its own view-change
 * notifier and sets the service before the base onCreate runs. setContentView then fires the
 * notifier, and onViewChanged looks up the web view and progress bar, hooks the back label and
 * calls init(). Three overridden methods, one reachable from page JavaScript, post a task to the
 * main looper instead of running the base body. The base bodies stay reachable through the private
 * super* methods and the static helpers above them.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class CommentWebActivity_ extends CommentWebActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted task runs on the UI thread whichever thread called
     * the override.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Entry points for the posted tasks to run the superclass implementations.
    static void callSuperShowShareDialog(CommentWebActivity_ activity) {
        activity.superShowShareDialog();
    }

    static void callSuperGoTo(CommentWebActivity_ activity, int id, String extra) {
        activity.superGoTo(id, extra);
    }

    static void callSuperReloadPage(CommentWebActivity_ activity) {
        activity.superReloadPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped out so that the registration in init_ lands in this
        // instance's notifier, and it is put back once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call comes after service is set, and it triggers onViewChanged and so init(); the
        // earlier registration still holds because it lives in the instance field.
        setContentView(R.layout.activity_comment_web);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level Eclair is the back key mapped by hand to onBackPressed, and only
        // for the first press, not auto-repeats; the base handler runs in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = (WebView) hasViews.findViewById(R.id.webview_page);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.progressbar);
        View view_mode = hasViews.findViewById(R.id.text_back);
        if (view_mode != null) {
            view_mode.setOnClickListener(new CommentWebBackListener(this));
        }
        // init() runs last so it sees both views assigned; either may be null if the layout lacks
        // that id.
        init();
    }

    @Override
    public void showShareDialog() {
        mainHandler.post(new CommentWebRefreshTask(this));
    }

    @Override
    public void reloadPage() {
        mainHandler.post(new CommentWebHideTask(this));
    }

    /**
     * Methods marked JavascriptInterface are called on a WebView background thread, so the call is
     * handed to the main handler before the base goTo touches any view.
     */
    @Override
    @JavascriptInterface
    public void goTo(final int id, final String extra) {
        mainHandler.post(new CommentWebGoToTask(this, id, extra));
    }

    private void superShowShareDialog() {
        super.showShareDialog();
    }

    private void superGoTo(int id, String extra) {
        super.goTo(id, extra);
    }

    private void superReloadPage() {
        super.reloadPage();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, CommentWebActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the screen
            // plainly and the request code is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
