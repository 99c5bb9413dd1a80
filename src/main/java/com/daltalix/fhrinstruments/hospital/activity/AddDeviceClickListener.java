/*
 * Handles a click on the electrocardiogram report history screen by opening the zxing
 * CaptureActivity scanner with a needStartActivity flag and a title extra.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

class AddDeviceClickListener implements View.OnClickListener {
    final ElectrocardioReportHistoryActivity activity;

    AddDeviceClickListener(ElectrocardioReportHistoryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity((new Intent(activity,
                CaptureActivity.class)).putExtra(
                "needStartActivity", true).putExtra("title", "添加设备"));
        return;
    }
}
