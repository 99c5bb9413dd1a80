/*
 * Subclasses VideoDetailActivity so that apiService, seven view fields and three click listeners
 * are in place before init runs. onCreate makes this instance's notifier current while init_
 * registers the listener and fetches the service. It then runs the superclass onCreate, restores
 * the prior notifier and inflates activity_video_detail. Every setContentView overload notifies,
 * so onViewChanged binds the views. It then attaches VideoDetailFirstClick, VideoDetailSecondClick
 * and VideoDetailThirdClick to the comments title, the collect icon and one unnamed view, and
 * calls init. onKeyDown forwards the first back press to onBackPressed on platforms older than
 * Eclair.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoDetailActivity_ extends VideoDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers through a static call on the current notifier, so this instance's
        // notifier is made current for that call and then replaced by the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so init runs only once the superclass onCreate has
        // completed.
        setContentView(R.layout.activity_video_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiService = ServiceSingleton.getInstance(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not dispatch onBackPressed by themselves
        if (((SdkVersionHelper.getSdkInt()) < (Build.VERSION_CODES.ECLAIR)) && (keyCode == (KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            // The repeat-count check limits this to the first key-down of a press; the event then
            // still reaches the superclass.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commentListView = ((MyListView) hasViews.findViewById(R.id.commentListView));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_2d0));
        commentsTitleText = ((TextView) hasViews.findViewById(R.id.commentsTitleText));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.scrollView_1ee));
        collectIcon = ((ImageView) hasViews.findViewById(R.id.collectIcon));
        webView = ((WebView) hasViews.findViewById(R.id.js_web_view));
        contentLayout = ((LinearLayout) hasViews.findViewById(R.id.contentLayout_2cf));
        // Listeners are attached only when the view exists, so a layout without one of these ids
        // skips that listener instead of throwing.
        if (commentsTitleText!= null) {
            commentsTitleText.setOnClickListener(new VideoDetailFirstClick(this));
        }
        if (collectIcon!= null) {
            collectIcon.setOnClickListener(new VideoDetailSecondClick(this));
        }
        // This view is not kept in a field; it is looked up only to receive the third click
        // listener.
        View view = hasViews.findViewById(R.id.id_7f0d0044);
        if (view!= null) {
            view.setOnClickListener(new VideoDetailThirdClick(this));
        }
        // Called after the listeners are attached, so init works with views that already respond
        // to clicks.
        init();
    }

}
