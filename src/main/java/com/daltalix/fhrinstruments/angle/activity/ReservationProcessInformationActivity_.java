/*
 * Subclass of ReservationProcessInformationActivity that takes its order service from
 * ServiceSingleton, binds the form's containers, time and price texts, submit button, two payment
 * layouts and their check boxes, and then calls init. onCreate installs this class's notifier so
 * init_ registers the activity with it, restores the previous notifier after the parent's
 * onCreate, and then sets the layout. That layout call fires onViewChanged, which binds fields and
 * attaches listeners to the submit button and both time texts. Three package-private methods
 * forward to the parent's submitButton, startTimeText and endTimeText handlers.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReservationProcessInformationActivity_ extends ReservationProcessInformationActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to the current notifier, so this swap must
        // precede init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent's onCreate, which therefore runs with every view field unset.
        setContentView(R.layout.activity_reservation_process_information);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        orderService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any later setContentView rebinds all ten fields, reattaches
        // the listeners and runs init again.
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
        // Any id missing from the layout leaves its field null, and a view of the wrong type makes
        // its cast throw.
        checkBoxContainer = ((LinearLayout) hasViews.findViewById(R.id.checkBoxContainer));
        infoContainer = ((LinearLayout) hasViews.findViewById(R.id.infoContainer));
        startTimeText = ((TextView) hasViews.findViewById(R.id.startTimeText));
        endTimeText = ((TextView) hasViews.findViewById(R.id.endTimeText));
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        priceText = ((TextView) hasViews.findViewById(R.id.priceText));
        alipayLayout = ((RelativeLayout) hasViews.findViewById(R.id.alipay_layout));
        wxLayout = ((RelativeLayout) hasViews.findViewById(R.id.wx_layout));
        alipayCheckBox = ((CheckBox) hasViews.findViewById(R.id.alipayCheckBox));
        wxCheckBox = ((CheckBox) hasViews.findViewById(R.id.wxCheckBox));
        {
            // Each clickable view is looked up again only to attach its listener, and each
            // attachment is skipped on its own when the id is absent.
            View view = hasViews.findViewById(R.id.submitButton);
            if (view != null) {
                view.setOnClickListener(new ReservationProcessInformationSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.startTimeText);
            if (view != null) {
                view.setOnClickListener(new ReservationProcessInformationDatePickClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.endTimeText);
            if (view != null) {
                view.setOnClickListener(new ReservationProcessInformationRefreshClickListener(this));
            }
        }
        // init runs after all ten fields and the three listeners are set.
        init();
    }

    /**
     * Package-private entry that forwards to the parent's submitButton handler.
     */
    void onSubmitClick() {
        submitButton();
    }

    /**
     * Forwards to the parent's startTimeText handler.
     */
    void onStartTimeClick() {
        startTimeText();
    }

    /**
     * Forwards to the parent's endTimeText handler.
     */
    void onEndTimeClick() {
        endTimeText();
    }
}
