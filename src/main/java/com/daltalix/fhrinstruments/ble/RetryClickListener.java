/*
 * Click handler set on the status view after the user opens Bluetooth settings from the dialog;
 * each tap re-runs the Bluetooth-enabled check.
 */
package com.daltalix.fhrinstruments.ble;

import android.view.View;

/**
 * Checks bluetooth enabled.
 *
 */
class RetryClickListener implements View.OnClickListener {

    final BleFragmentActivity activity;

    RetryClickListener(BleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBluetoothEnabled();
    }
}
