/*
 * Binds FirstCheckBaseInformationActivity to the activity_builtalbum_baseinformation layout.
 * onCreate makes its own notifier current, registers this screen, assigns httpService and runs the
 * parent's onCreate. Setting the layout afterwards fires onViewChanged, which looks up titleView2,
 * container3 and nextButton, attaches a FirstCheckBaseSubmitListener and calls initView.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstCheckBaseInformationActivity_ extends FirstCheckBaseInformationActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ goes to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so httpService is assigned before the parent code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields are assigned only once this call notifies, after the parent's onCreate.
        setContentView(R.layout.activity_builtalbum_baseinformation);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        httpService = ServiceSingleton.getInstance(this);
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
        titleView2 = ((TextView) hasViews.findViewById(R.id.titleView2));
        container3 = ((LinearLayout) hasViews.findViewById(R.id.container3));
        nextButton = ((Button) hasViews.findViewById(R.id.nextButton));
        // The listener is given this screen. A missing nextButton id leaves the field null, and
        // this call then throws NullPointerException.
        nextButton.setOnClickListener(new FirstCheckBaseSubmitListener(this));
        // Called last, once all the fields have been looked up.
        initView();
    }
}
