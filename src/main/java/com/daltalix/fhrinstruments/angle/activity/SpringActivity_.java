/*
 * Subclass of SpringActivity that sets service from ServiceSingleton before the superclass
 * onCreate runs. After the spring layout is set, it binds the web view and progress bar, attaches
 * SpringRetryClickListener to the close view and calls init.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpringActivity_ extends SpringActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the overrides still notify
        // viewChangedNotifier directly.
        setContentView(R.layout.activity_spring);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so code in the superclass onCreate can already use
        // service.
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
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        {
            // The close view is looked up only for its listener and is not kept; a layout without
            // it gets no handler.
            View view = hasViews.findViewById(R.id.close);
            if (view != null) {
                view.setOnClickListener(new SpringRetryClickListener(this));
            }
        }
        // init follows the bindings, so webView and progressBar are already set, or null if
        // absent.
        init();
    }
}
