/*
 * Subclass of StatisticsActivity that binds the back button and title text after the statistics
 * layout is set. It attaches StatisticsRefreshClickListener to the back button and then calls
 * init. onRefreshClick forwards to the inherited onBackClick.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import android.widget.ImageButton;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatisticsActivity_ extends StatisticsActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the overrides still notify
        // viewChangedNotifier directly.
        setContentView(R.layout.activity_statistics);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        {
            // backButton is fetched again and null-checked, so a layout without it gets no
            // listener instead of a NullPointerException.
            View view = hasViews.findViewById(R.id.backButton);
            if (view != null) {
                view.setOnClickListener(new StatisticsRefreshClickListener(this));
            }
        }
        // init runs after both fields and the listener are in place.
        init();
    }

    /**
     * Delegates to the inherited onBackClick and does nothing else.
     */
    void onRefreshClick() {
        onBackClick();
    }
}
