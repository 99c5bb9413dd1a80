/*
 * Wires AreaPickActivity together. onCreate injects the ApiService singleton and then sets the
 * layout. Setting the content view fires the notifier, which calls onViewChanged to look up the
 * three views by id and run setupViews. All three setContentView overloads notify, so views are
 * bound whichever overload is used.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AreaPickActivity_ extends AreaPickActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public AreaPickActivity_()
    {
    }

    private void injectDependencies(Bundle bundle)
    {
        // Registers this activity with whichever notifier is current, which is this activity's own
        // notifier while onCreate has swapped it in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ServiceSingleton.getInstance(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The notifier is swapped in only around injection and super.onCreate, and the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the service is injected, because setting it triggers
        // setupViews, which calls the service.
        setContentView(R.layout.activity_area_pick);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        cityList = (ListView)hasViews.findViewById(R.id.cityList);
        provinceList = (ListView)hasViews.findViewById(R.id.provinceList);
        indicatorIcon = (ImageView)hasViews.findViewById(R.id.indicatorIcon);
        // Runs only after all three fields are assigned, since setupViews uses cityList and the
        // result handling uses provinceList and indicatorIcon.
        setupViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }
}
