/*
 * Extends CommentProblemListActivity2 to supply service and the pull-to-refresh list before init()
 * runs. service is set in init_ ahead of the base onCreate. After that, the
 * activity_comment_plem_list2 layout is set, and its notification binds listView5 and calls
 * init().
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentProblemListActivity2_
    extends CommentProblemListActivity2
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while onViewChangedNotifier_ is current. Otherwise this activity would be
        // registered on whatever notifier was current before, and this instance's setContentView
        // would never reach onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_comment_plem_list2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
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
    public void onViewChanged(HasViews hasViews) {
        // Bound from the refreshListView id; a null result, when that id is absent, is passed on
        // to init() unchecked.
        listView5 = ((PullToRefreshListView) hasViews.findViewById(R.id.refreshListView));
        init();
    }

}
