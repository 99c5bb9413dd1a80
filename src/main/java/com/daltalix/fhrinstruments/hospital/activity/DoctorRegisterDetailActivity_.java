/*
 * Attaches DoctorRegisterDetailActivity to its layout and its service. onCreate fills
 * registService and then inflates activity_register_doc_detail. Each setContentView overload
 * notifies this activity's notifier, which calls onViewChanged. onViewChanged looks up the photo,
 * text, toggle, arrow and schedule views and then calls init. The view fields stay unset until a
 * content view is set, and every later setContentView repeats the lookup and runs init again.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorRegisterDetailActivity_ extends DoctorRegisterDetailActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ runs, so the static registration
        // inside init_ lands in viewChangedNotifier. The previous notifier is restored once the
        // parent's onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before super.onCreate, so registService is already assigned when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after the listener is registered. This call is what fires onViewChanged, so a
        // content view set before registration would never bind the fields.
        setContentView(R.layout.activity_register_doc_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        registService = ServiceSingleton.getInstance(this);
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
        doctorPhoto = ((SelectableRoundedImageView) hasViews.findViewById(R.id.doctorPhoto));
        hospitalName = ((TextView) hasViews.findViewById(R.id.hospitalName));
        majorName = ((TextView) hasViews.findViewById(R.id.majorName));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        infoText = ((TextView) hasViews.findViewById(R.id.infoText));
        leftNumText = ((TextView) hasViews.findViewById(R.id.leftNumText));
        expertText = ((TextView) hasViews.findViewById(R.id.expertText));
        expertToggle = ((CheckedTextView) hasViews.findViewById(R.id.doctor_expert_toggle));
        dateToggle = ((CheckedTextView) hasViews.findViewById(R.id.doctor_date_toggle));
        scheduleList = ((MyListView) hasViews.findViewById(R.id.scheduleList));
        dropdownArrow = ((ImageView) hasViews.findViewById(R.id.dropdownArrow));
        // init comes after every lookup so it can use all the bound fields. An id missing from the
        // layout leaves its field null.
        init();
    }
}
