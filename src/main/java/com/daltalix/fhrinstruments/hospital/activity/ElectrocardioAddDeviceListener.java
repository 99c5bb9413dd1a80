/*
 * Starts CaptureActivity for a result, with a title extra. The launch is made from the device list
 * activity, so the result goes to that activity's onActivityResult and not to this listener.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

/**
 * Opens the scanner; the scanned text comes back under request code 1.
 */
class ElectrocardioAddDeviceListener implements View.OnClickListener {
    final ElectrocardioDeviceListActivity activity;

    ElectrocardioAddDeviceListener(ElectrocardioDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra("title", "添加设备"), 1);
    }
}
