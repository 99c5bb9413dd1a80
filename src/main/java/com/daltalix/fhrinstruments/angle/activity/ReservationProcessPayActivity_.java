/*
 * Subclass of ReservationProcessPayActivity that fills its view fields and the pay button's click
 * handler once the pay layout is set. onCreate makes this instance's notifier current, registers
 * itself and sets orderService before the superclass onCreate runs. It then restores the previous
 * notifier and sets the layout. Every setContentView overload then notifies viewChangedNotifier,
 * which calls onViewChanged. There the containers, price text, radio group and button are bound
 * before init runs, so init sees them.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReservationProcessPayActivity_ extends ReservationProcessPayActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making viewChangedNotifier current first is what makes the registration in init_ attach
        // this activity to it rather than to whatever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored, but the overrides notify
        // viewChangedNotifier directly, so onViewChanged still fires.
        setContentView(R.layout.activity_reservation_process_pay);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        orderService = ServiceSingleton.getInstance(this);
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
        // findViewById returns null for an id missing from the layout, so the matching field stays
        // null instead of throwing.
        checkBoxContainer = ((LinearLayout) hasViews.findViewById(R.id.checkBoxContainer));
        bottomContainer = ((LinearLayout) hasViews.findViewById(R.id.bottomContainer));
        priceText = ((TextView) hasViews.findViewById(R.id.priceText));
        payTypeGroup = ((RadioGroup) hasViews.findViewById(R.id.payTypeGroup));
        payButton = ((Button) hasViews.findViewById(R.id.payButton));
        {
            // The button is looked up again and null-checked, so a layout without payButton just
            // gets no listener.
            View view = hasViews.findViewById(R.id.payButton);
            if (view != null) {
                view.setOnClickListener(new ReservationProcessPayClickListener(this));
            }
        }
        // init runs only after every field above is assigned.
        init();
    }
}
