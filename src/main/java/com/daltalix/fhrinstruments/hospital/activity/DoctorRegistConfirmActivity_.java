/*
 * Extends DoctorRegistConfirmActivity to inject its service and bind its views through an
 * AndroidAnnotations view-change notifier. onCreate takes service from ServiceSingleton and
 * registers this activity with its own notifier around the superclass's onCreate, then sets
 * activity_doctor_regist_confirm. Every setContentView overload fires the notifier. Its
 * onViewChanged binds the doctor, order and hospital views and the confirm button, then calls
 * initViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.Button;
import android.widget.TextView;
import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorRegistConfirmActivity_ extends DoctorRegistConfirmActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous static notifier comes back after super.onCreate, so activities created
        // later do not register with this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_doctor_regist_confirm);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the superclass's onCreate, so the service is ready inside that method.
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
        // Ids absent from the layout leave their fields null; initViews runs only after all six
        // have been looked up.
        doctorImage = ((SelectableRoundedImageView) hasViews.findViewById(R.id.doctorImage));
        doctorName = ((TextView) hasViews.findViewById(R.id.doctorName));
        doctorTitle = ((TextView) hasViews.findViewById(R.id.doctorTitle));
        orderSummary = ((TextView) hasViews.findViewById(R.id.orderSummary));
        hospitalName = ((TextView) hasViews.findViewById(R.id.hospitalName));
        confirmButton = ((Button) hasViews.findViewById(R.id.confirmButton));
        initViews();
    }
}
