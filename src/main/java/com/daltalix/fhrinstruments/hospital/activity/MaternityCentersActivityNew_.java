/*
 * Attaches MaternityCentersActivityNew to activity_maternity_centers_activity_new. onCreate
 * assigns the initViews service before the parent's onCreate, then sets the content view. The
 * view-changed notification finds cityToggle and hospitalList and calls setupViews. Any later
 * setContentView repeats the binding and setupViews, so the city request is sent again.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.CheckedTextView;
import android.widget.ListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaternityCentersActivityNew_ extends MaternityCentersActivityNew implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_maternity_centers_activity_new);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate and before setupViews, which calls getHospitalQueryCities
        // on it.
        initViews = ServiceSingleton.getInstance(this);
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
        cityToggle = ((CheckedTextView) hasViews.findViewById(R.id.cityToggle));
        hospitalList = ((ListView) hasViews.findViewById(R.id.hospitalList));
        // setupViews must come after both lookups, because it sets the list adapter and the
        // toggle's click listener.
        setupViews();
    }
}
