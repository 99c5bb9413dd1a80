/*
 * Subclass that performs the AndroidAnnotations wiring for MyOrderDetailsActivity. onCreate
 * injects ApiService, registers this object for view notifications and then inflates the layout.
 * Each setContentView override fires onViewChanged, which looks up the annotated views by resource
 * id, attaches the click listeners and finally calls initFromIntent. The parent class never binds
 * its own views, so the screen has to be started through this class.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderDetailsActivity_ extends MyOrderDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during injectServices and fires them each time content is
     * set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only around injection and super.onCreate so that registrations
        // land on it. The previous notifier is then restored so later registrations go wherever
        // they went before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after super.onCreate, so initFromIntent and updateLayoutByType run inside
        // onCreate, before onResume sends the first request.
        setContentView(R.layout.activity_my_order_details);
    }

    private void injectServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the @Bean orderService field through ServiceSingleton.getInstance, with this
        // activity passed in.
        orderService = ServiceSingleton.getInstance(this);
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
        refundLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_refund));
        avatarView = ((ImageView) hasViews.findViewById(R.id.image_avatar));
        consultantLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_consultant));
        majorText = ((TextView) hasViews.findViewById(R.id.text_major));
        appealLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_appeal));
        payTimeLabel = ((TextView) hasViews.findViewById(R.id.text_paytime_label));
        orderNoLabel = ((TextView) hasViews.findViewById(R.id.text_order_no_label));
        refundStatusText = ((TextView) hasViews.findViewById(R.id.text_refund_status));
        consultantStatusText = ((TextView) hasViews.findViewById(R.id.text_consultant_status));
        orderNoText = ((TextView) hasViews.findViewById(R.id.text_order_no));
        feeLabel = ((TextView) hasViews.findViewById(R.id.text_fee_label));
        payTimeText = ((TextView) hasViews.findViewById(R.id.text_paytime));
        appealNameText = ((TextView) hasViews.findViewById(R.id.text_appeal_name));
        consultLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_consult));
        hospitalText = ((TextView) hasViews.findViewById(R.id.text_hospital));
        titleText = ((TextView) hasViews.findViewById(R.id.text_title));
        feeText = ((TextView) hasViews.findViewById(R.id.text_fee));
        subtitleText = ((TextView) hasViews.findViewById(R.id.text_subtitle));
        if (appealLayout != null) {
            appealLayout.setOnClickListener(new AppealClickListener(this));
        }
        if (consultLayout != null) {
            consultLayout.setOnClickListener(new ConsultClickListener(this));
        }
        if (refundLayout != null) {
            refundLayout.setOnClickListener(new RefundClickListener(this));
        }
        if (consultantLayout != null) {
            consultantLayout.setOnClickListener(new PrivateDoctorClickListener(this));
        }
        // Runs last, so updateLayoutByType sees every field already assigned.
        initFromIntent();
    }

}
