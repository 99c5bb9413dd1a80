/*
 * Extends DoctorRegisterActivity to inject registService and bind its views through an
 * AndroidAnnotations view-change notifier. onCreate registers this activity with its own notifier
 * around the superclass's onCreate, then sets activity_doctor_register, and every setContentView
 * overload fires the notifier. onViewChanged binds the history grid and scroller, the empty-state
 * views, the hospital and major views and the doctor list, then calls init.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorRegisterActivity_ extends DoctorRegisterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped back after super.onCreate, so activities created later
        // register with their own notifiers rather than this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctor_register);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before the superclass's onCreate, so that method can already use it.
        registService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Any later content change looks up all the fields again and runs init again, since each
        // overload notifies.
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
        historyGrid = ((GridView) hasViews.findViewById(R.id.historyGrid));
        historyScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.historyScroll));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyImage));
        hospitalText = ((TextView) hasViews.findViewById(R.id.hospital_text));
        emptyText = ((TextView) hasViews.findViewById(R.id.emptyText));
        // majorText is a CheckedTextView here, and hospitalText above comes from the id
        // hospital_text; ids missing from the layout leave their fields null.
        majorText = ((CheckedTextView) hasViews.findViewById(R.id.major_text));
        doctorList = ((MyListView) hasViews.findViewById(R.id.doctorList));
        hospitalSection = ((LinearLayout) hasViews.findViewById(R.id.hospitalSection));
        // Called last, after all eight fields have been looked up.
        init();
    }
}
