/*
 * Lets the user call a hospital's number. It checks that a number exists and that the device has
 * telephony, then opens the dialer prefilled with tel: plus the number.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;

class MaternityCenterCallClickListener implements View.OnClickListener {
    final MaternityCenterForKnownHospitalActivity activity;
    final HospitalDetailInfo info;

    MaternityCenterCallClickListener(final MaternityCenterForKnownHospitalActivity activity, final HospitalDetailInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A null or empty phone number stops here with a toast.
        if (TextUtils.isEmpty(info.phone)) {
            MyApp_.getInstance().showToast("此医院暂无电话");
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE covers devices without a phone radio, and those get a toast instead of
        // the dialer.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            MyApp_.getInstance().showToast("设备不支持拨打电话");
        else {
            // ACTION_DIAL only fills in the number and the user still places the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + info.phone));
            activity.startActivity(intent);
        }
    }
}
