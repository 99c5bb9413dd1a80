/*
 * Subclass of RemonteMoniterApplicationActivity that injects the data service, binds the calendar,
 * two grids and two hospital text views, and wires two clicks. onCreate registers the activity
 * while its own notifier is current, runs the parent's onCreate, restores the prior notifier and
 * then sets the layout. Setting the layout calls onViewChanged, which binds fields, attaches
 * clicks and runs afterViews and then afterView. Nothing here changes threads.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.daltalix.fhrinstruments.widget.MyGridView;
import com.wefika.calendar.CollapseCalendarView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemonteMoniterApplicationActivity_ extends RemonteMoniterApplicationActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap has to surround init_, because registration targets the current
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate, so the bound fields are still null during
        // it.
        setContentView(R.layout.activity_remote_monitor_application);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each later setContentView rebinds the fields and runs both
        // after-view hooks again.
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
        CalendarView = ((CollapseCalendarView) hasViews.findViewById(R.id.CalendarView));
        myGridViewProject = ((MyGridView) hasViews.findViewById(R.id.myGridViewProject));
        myGridViewTime = ((MyGridView) hasViews.findViewById(R.id.myGridViewTime));
        hospital_choose = ((TextView) hasViews.findViewById(R.id.hospital_choose));
        hospital_money = ((TextView) hasViews.findViewById(R.id.hospital_money));
        // The listener is attached through the just-bound field, and only when the layout held
        // that id.
        if (hospital_choose != null) {
            hospital_choose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RemonteMoniterApplicationActivity_.this.hospital_choose();
                }
            });
        }
        {
            // Submit has no field. It is found only to attach the click, which is skipped if the
            // id is absent.
            View view = hasViews.findViewById(R.id.submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RemonteMoniterApplicationActivity_.this.submit();
                    }
                });
            }
        }
        // afterViews runs before afterView, and both run after all fields and listeners are set.
        afterViews();
        afterView();
    }
}
