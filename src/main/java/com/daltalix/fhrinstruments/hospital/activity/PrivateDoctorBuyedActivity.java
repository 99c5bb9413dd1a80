/*
 * Shows the name and hospital of a doctor passed in the intent and, from the consult button, opens
 * AdvisoryActivity_ with that doctor and the order's payConId. It uses no event bus and ignores
 * results.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 已购私人医生页面: the doctor of a bought private-doctor order, from which the user consults
 * that doctor.
 */
@EActivity
public class PrivateDoctorBuyedActivity extends TopBaseActivity {

    @ViewById
    TextView doctorName;
    @ViewById
    TextView doctorHospital;
    @ViewById
    TextView consultButton;

    DoctorBaseInfo doctorInfo;
    ReservationOrderId orderInfo;

    @AfterViews
    void initViews() {
        // Both extras are read as parcelables. doctorInfo must be present because its name is used
        // at once, while orderInfo may be missing.
        doctorInfo = getIntent().getParcelableExtra("doctorInfo");
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        setBackOn();
        setTopTitle(doctorInfo.name);
        doctorName.setText(doctorInfo.name);
        doctorHospital.setText(doctorInfo.hospital);
    }

    /**
     * Acts only for the consultButton id, and a missing orderInfo sends payConId 0.
     */
    void onActionClick(View v) {
        if (v.getId() == R.id.consultButton) {
            startActivity(new Intent(this, AdvisoryActivity_.class).putExtra("doctorInfo", doctorInfo)
                    .putExtra("payConId", orderInfo == null ? 0 : orderInfo.payConId));
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public void onResult(Result<?> result) {
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }
}
