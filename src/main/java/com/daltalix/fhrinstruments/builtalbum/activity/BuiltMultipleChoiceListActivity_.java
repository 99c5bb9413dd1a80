/*
 * Binds BuiltMultipleChoiceListActivity to the activity_built_multiple_choice layout. onCreate
 * installs a per-instance notifier, registers this screen, assigns service and runs the parent's
 * onCreate. Afterwards, setting the layout fires onViewChanged, which looks up the pull-to-refresh
 * list into listView8 and calls initViews.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuiltMultipleChoiceListActivity_ extends BuiltMultipleChoiceListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs first, so service is assigned before the parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before this creation step.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // listView8 is only assigned when this call notifies onViewChanged, after the parent's
        // onCreate has finished.
        setContentView(R.layout.activity_built_multiple_choice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change rebinds listView8 and runs initViews again.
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
        listView8 = ((PullToRefreshListView) hasViews.findViewById(R.id.listView8));
        initViews();
    }
}
