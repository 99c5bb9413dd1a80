/*
 * Binds the hospital detail screen's six views and its service before its setup runs. onCreate
 * installs a private notifier while the service is injected and the parent's onCreate runs,
 * restores the previous notifier, then sets the layout. Each setContentView overload fires that
 * notifier, and onViewChanged looks up the views by id and calls initView3, which loads the
 * hospital.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaternityCenterForKnownHospitalActivity_
    extends MaternityCenterForKnownHospitalActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes the listener registration in injectDependencies to this activity's own
        // notifier, and restoring it keeps any outer notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_maternity_center_for_known_hospital);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before the parent onCreate, so initView3 can issue its request.
        hospitalService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressText = ((TextView) hasViews.findViewById(R.id.addressText));
        introductionText = ((TextView) hasViews.findViewById(R.id.introductionText));
        descriptionContainer = ((LinearLayout) hasViews.findViewById(R.id.descriptionContainer));
        headerImage = ((ImageView) hasViews.findViewById(R.id.headerImage));
        detailButton = ((ImageView) hasViews.findViewById(R.id.detailButton));
        serviceCountText = ((TextView) hasViews.findViewById(R.id.serviceCountText));
        // Runs last, after every field is bound; a later setContentView call repeats both the
        // lookups and the detail request.
        initView3();
    }

}
