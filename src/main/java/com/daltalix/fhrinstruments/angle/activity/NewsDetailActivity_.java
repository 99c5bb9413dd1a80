/*
 * Builds the news detail screen from the activity_news_detail layout. onCreate swaps in this
 * instance's view notifier while registering itself and taking the shared service, runs the
 * parent's onCreate, then restores the old notifier and sets the layout. Any setContentView
 * overload then fires the notifier. onViewChanged binds five views, attaches three click listeners
 * and calls initViews last, so initViews sees the bound fields. onKeyDown sends the back key to
 * onBackPressed on old platform levels.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsDetailActivity_ extends NewsDetailActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration attaches to the notifier that is current at that moment, so this swap must
        // come before initServices.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_news_detail);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the parent's setup can reach the service.
        this.service = ServiceSingleton.getInstance(this);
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
        // Before ECLAIR the platform does not route the back key to onBackPressed, so the first
        // press (repeat count 0) is sent there directly, and auto-repeats skip this branch. The
        // event still goes to super.onKeyDown, whose result is returned.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.findViewById(R.id.text_news_title);
        this.collectButton = (ImageButton) hasViews.findViewById(R.id.button_collect);
        this.webView = (WebView) hasViews.findViewById(R.id.webview);
        this.commentButton = (Button) hasViews.findViewById(R.id.button_comment);
        this.commentList = (MyListView) hasViews.findViewById(R.id.list);
        // Each lookup is null-checked before a listener is attached, so a layout without that id
        // skips the listener instead of throwing.
        View view = hasViews.findViewById(R.id.button_top_action);
        if (view != null) {
            view.setOnClickListener(new OximeterNewRefreshListener(this));
        }
        // Reuses the commentButton field bound above instead of looking the view up a second time.
        if (this.commentButton != null) {
            this.commentButton.setOnClickListener(new OximeterNewFetchListener(this));
        }
        view = hasViews.findViewById(R.id.edit_content);
        if (view != null) {
            view.setOnClickListener(new OximeterNewLoadListener(this));
        }
        initViews();
    }

}
