/*
 * Builds the comment list screen. onCreate makes this instance's view notifier the current one
 * while it registers itself and takes the shared service. It then runs the parent's onCreate, puts
 * the earlier notifier back and loads the activity_comment_list layout. Each setContentView
 * overload forwards to the parent and then fires this instance's notifier, which calls
 * onViewChanged to bind the views, attach a click listener and call initViews.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsCommentListActivity_ extends NewsCommentListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initServices attaches to whichever notifier is current, so this
        // instance's notifier is swapped in first; without the swap onViewChanged would not run
        // for this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_comment_list);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the parent's onCreate can already use the service.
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
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks an id, the field is left null; a view of another type makes the cast
        // throw ClassCastException.
        this.commentList = (PullToRefreshListView) hasViews.findViewById(R.id.list_comment);
        this.contentContainer = (FrameLayout) hasViews.findViewById(R.id.layout_container);
        View view = hasViews.findViewById(R.id.edit_content);
        // The listener is attached only when the layout has edit_content, so a layout without it
        // does not throw here.
        if (view != null) {
            view.setOnClickListener(new NewsCommentListRetryListener(this));
        }
        initViews();
    }

}
