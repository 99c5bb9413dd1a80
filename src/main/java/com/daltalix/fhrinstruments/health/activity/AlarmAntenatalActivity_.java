/*
 * Extends AlarmAntenatalActivity to inflate activity_alarm_antenatal, bind the row and the status
 * text, attach a click listener to each, and then run initViews. onCreate makes this activity's
 * OnViewChangedNotifier current only while it registers itself and calls the superclass.
 * setContentView afterwards fires the notifier, which calls onViewChanged.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmAntenatalActivity_
    extends AlarmAntenatalActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public AlarmAntenatalActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_alarm_antenatal);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // alarmLayout is bound to the id btn_alarm_rl rather than to an id matching its own name.
        alarmLayout = (RelativeLayout)hasViews.findViewById(R.id.btn_alarm_rl);
        alarmStatusText = (TextView)hasViews.findViewById(R.id.alarm_status_text);
        // Each listener is attached only if its view exists in the layout; both views are bound
        // before initViews runs.
        if(alarmLayout != null)
        {
            alarmLayout.setOnClickListener(new AlarmAntenatalClick(this));
        }
        if(alarmStatusText != null)
        {
            alarmStatusText.setOnClickListener(new AlarmAntenatalClick2(this));
        }
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // All three overloads notify, so any later setContentView call rebinds the views and runs
        // initViews again.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void registerViewChangedListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
}
