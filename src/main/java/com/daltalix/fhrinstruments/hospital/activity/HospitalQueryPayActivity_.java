/*
 * Binds the payment screen's layout views and its service before its setup runs. onCreate installs
 * a private notifier while dependencies are injected and the parent's onCreate runs, restores the
 * previous notifier, then sets the layout. Every setContentView overload fires that notifier, so
 * onViewChanged looks up the views by id and then calls initView.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalQueryPayActivity_
    extends HospitalQueryPayActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in injectDependencies attach this activity
        // to its own notifier; restoring afterwards leaves any enclosing notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_hospital_query_pay);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // hospitalService is set before the parent onCreate runs, so it is ready by the time
        // initView is called.
        hospitalService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change rebinds all view fields and runs initView again.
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
        moneyText = ((TextView) hasViews.findViewById(R.id.moneyText));
        offtimeLabel = ((TextView) hasViews.findViewById(R.id.offtimeLabel));
        wechatCheck = ((CheckBox) hasViews.findViewById(R.id.wechatCheck));
        hospitalNameText = ((TextView) hasViews.findViewById(R.id.hospitalNameText));
        feeLabel = ((TextView) hasViews.findViewById(R.id.feeLabel));
        offtimeText = ((TextView) hasViews.findViewById(R.id.offtimeText));
        alipayCheck = ((CheckBox) hasViews.findViewById(R.id.alipayCheck));
        wechatLayout = ((RelativeLayout) hasViews.findViewById(R.id.wechatLayout));
        payButton = ((Button) hasViews.findViewById(R.id.payButton));
        alipayLayout = ((RelativeLayout) hasViews.findViewById(R.id.alipayLayout));
        // initView runs after all ten lookups, so the fields it touches are already bound.
        initView();
    }

}
