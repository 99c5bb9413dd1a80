/*
 * Click handler set on the status view after the user declines the enable dialog; each tap re-runs
 * the Bluetooth-enabled check.
 */
package com.daltalix.fhrinstruments.ble;

import android.view.View;

/**
 * Checks bluetooth enabled.
 *
 */
class CancelClickListener implements View.OnClickListener {

    final BleFragmentActivity activity;

    CancelClickListener(BleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBluetoothEnabled();
    }
}
