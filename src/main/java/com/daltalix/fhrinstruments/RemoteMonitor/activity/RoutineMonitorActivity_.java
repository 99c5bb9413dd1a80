/*
 * Generated AndroidAnnotations subclass that injects orderService, binds the layout's views by id
 * and then calls initViews. onCreate registers this instance with a swapped-in
 * OnViewChangedNotifier, runs the parent onCreate, restores the previous notifier and sets the
 * layout. Every setContentView overload notifies, and onViewChanged does the binding.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoutineMonitorActivity_ extends RoutineMonitorActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around injection and the parent onCreate, so registration
        // during that window attaches to this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate so the adapter already exists when onViewChanged calls
        // initViews, which attaches it to the list.
        setContentView(R.layout.activity_routine_monitor);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        orderService = ServiceSingleton.getInstance(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Emulates Back handling on the first key press only below Eclair; the event still goes to
        // super in every case.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyButton = ((Button) hasViews.findViewById(R.id.empty_button));
        emptyText = ((TextView) hasViews.findViewById(R.id.empty_text));
        container2 = ((FrameLayout) hasViews.findViewById(R.id.container2));
        emptyLayout = ((RelativeLayout) hasViews.findViewById(R.id.empty_layout));
        // listView3 binds to R.id.listView. emptyText gets PhoneClickListener only when found.
        // initViews runs last so every field is set first.
        listView3 = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        if (emptyText != null) {
            emptyText.setOnClickListener(new PhoneClickListener(this));
        }
        initViews();
    }
}
