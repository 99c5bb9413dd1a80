/*
 * Subclasses BabyMomPlanActivity so that its service and view fields are filled in before its own
 * setup code runs. onCreate first makes this instance's notifier current. While it is current,
 * init_ registers the listener and assigns planService. onCreate then runs the superclass
 * onCreate, restores the previous notifier and inflates activity_babymom_plan. Every
 * setContentView overload passes the views to onViewChanged, which looks up six widgets by id and
 * then calls setupViews.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.LoadingView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyMomPlanActivity_ extends BabyMomPlanActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ because onCreate makes it the current notifier
     * first; the setContentView overloads then notify it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to whichever notifier is current. So this one is
        // swapped in before init_, and the previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last, so the superclass onCreate has finished before onViewChanged and setupViews
        // fire.
        setContentView(R.layout.activity_babymom_plan);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so planService is already set when the superclass
        // onCreate runs.
        planService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        loadingView = ((LoadingView) hasViews.findViewById(R.id.loadingView));
        // A lookup yields null if the layout lacks that id, and setupViews is called regardless,
        // so it gets whatever was found.
        listView = ((ListView) hasViews.findViewById(R.id.listView_88));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        addButton = ((ImageButton) hasViews.findViewById(R.id.addButton));
        errorStub = ((ViewStub) hasViews.findViewById(R.id.errorStub));
        setupViews();
    }

}
