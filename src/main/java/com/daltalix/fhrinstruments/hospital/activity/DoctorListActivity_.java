/*
 * Extends DoctorListActivity to inject its service and bind its views through an
 * AndroidAnnotations view-change notifier. onCreate sets service from ServiceSingleton before the
 * superclass's onCreate runs and registers this activity with its own notifier. It then sets
 * activity_doctor_list, and each setContentView overload fires the notifier. onViewChanged binds
 * the list, filter, empty-state and history views, makes this activity the handler of the more
 * button and calls initViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorListActivity_ extends DoctorListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While super.onCreate runs, this instance's notifier is the static current one. The
        // previous one is put back afterwards, so activities created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctor_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Done before super.onCreate, so the superclass can use service from its own onCreate on.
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
        // An id missing from the layout leaves its field null rather than failing here.
        refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.refreshListView));
        filterBar = ((LinearLayout) hasViews.findViewById(R.id.btn_doctor_filter));
        contentContainer = ((FrameLayout) hasViews.findViewById(R.id.contentContainer));
        emptyText = ((TextView) hasViews.findViewById(R.id.emptyText));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyImage));
        historyScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.historyScroll));
        serviceGrid = ((GridView) hasViews.findViewById(R.id.serviceGrid));
        filterToggle = ((CheckedTextView) hasViews.findViewById(R.id.filterToggle));
        // Field and id names differ here: hospitalText comes from ll_hospital, and filterBar above
        // comes from btn_doctor_filter. Layout changes must keep these id names.
        hospitalText = ((TextView) hasViews.findViewById(R.id.ll_hospital));
        majorText = ((TextView) hasViews.findViewById(R.id.majorText));
        hospitalBar = ((LinearLayout) hasViews.findViewById(R.id.hospitalBar));
        {
            View view = hasViews.findViewById(R.id.ib_more_right);
            if (view != null) {
                // The activity itself is the click listener for the more button.
                view.setOnClickListener(this);
            }
        }
        // Runs after every field has been looked up, so initViews can use all of them; it runs
        // again on each later setContentView.
        initViews();
    }
}
