/*
 * Prepares a PrivateDoctorItem built in code. The constructor registers the item with a notifier
 * it owns, and create calls onFinishInflate. That call inflates the private-doctor layout into the
 * item and notifies, which makes onViewChanged bind the two image fields and seven text fields by
 * id. setView relies on this binding having happened.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivateDoctorItem_ extends PrivateDoctorItem implements HasViews, OnViewChangedListener {
    private boolean viewInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static PrivateDoctorItem create(Context context) {
        PrivateDoctorItem_ instance_ = new PrivateDoctorItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public PrivateDoctorItem_(Context context) {
        super(context);
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that only the first call inflates and binds; later calls go straight to
        // super.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), R.layout.item_privatedoctor_view, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // The static current notifier is swapped for this item's own during registration and put
        // back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids in this layout are snake_case and do not match the field names; for example,
        // doctor_img feeds doctorImage.
        this.doctorImage = ((ImageView) hasViews.findViewById(R.id.doctor_img));
        this.costText = ((TextView) hasViews.findViewById(R.id.cost_text));
        this.statusIcon = ((ImageView) hasViews.findViewById(R.id.status_icon));
        this.validUntilText = ((TextView) hasViews.findViewById(R.id.valid_until_text));
        this.descText = ((TextView) hasViews.findViewById(R.id.desc_text));
        this.doctorNameText = ((TextView) hasViews.findViewById(R.id.doctor_name_text));
        this.statusText = ((TextView) hasViews.findViewById(R.id.status_text));
        this.hospitalNameText = ((TextView) hasViews.findViewById(R.id.hospital_name_text));
        this.orderIdText = ((TextView) hasViews.findViewById(R.id.order_id_text));
    }
}
