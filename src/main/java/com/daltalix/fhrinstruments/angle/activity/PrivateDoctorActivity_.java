/*
 * Sets up the doctor chat screen from activity_doctor_chat. onCreate makes this instance's view
 * notifier current while it registers itself and stores the shared service as apiService, runs the
 * parent's onCreate, then restores the old notifier and sets the layout. Each setContentView
 * overload fires the notifier, and onViewChanged binds five views and attaches click listeners to
 * three buttons before calling initViews.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivateDoctorActivity_ extends PrivateDoctorActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration attaches to the current notifier, so this swap has to come before
        // initServices.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctor_chat);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the parent's onCreate can already use it.
        this.apiService = ServiceSingleton.getInstance(this);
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
        // Bound before initViews runs; a layout lacking one of these ids leaves that field null.
        this.commentList = (MyListView) hasViews.findViewById(R.id.list);
        this.buyCountText = (TextView) hasViews.findViewById(R.id.text_quota);
        this.costText = (TextView) hasViews.findViewById(R.id.text_cost);
        this.purchasedLayout = (LinearLayout) hasViews.findViewById(R.id.layout_purchased);
        this.unpurchasedLayout = (LinearLayout) hasViews.findViewById(R.id.layout_more);
        // Each button is looked up and null-checked separately, so a layout missing one still gets
        // listeners on the others.
        View view = hasViews.findViewById(R.id.button_submit);
        if (view != null) {
            view.setOnClickListener(new PrivateDoctorDeleteListener(this));
        }
        view = hasViews.findViewById(R.id.button_buy_once);
        if (view != null) {
            view.setOnClickListener(new PrivateDoctorRefreshListener(this));
        }
        view = hasViews.findViewById(R.id.button_buy_long);
        if (view != null) {
            view.setOnClickListener(new PrivateDoctorEditListener(this));
        }
        // Runs last, after all fields and listeners are in place.
        this.initViews();
    }

}
