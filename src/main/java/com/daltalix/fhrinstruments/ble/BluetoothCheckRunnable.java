/*
 * Re-runs the activity's Bluetooth-enabled check when posted, as scheduleBluetoothCheck does after
 * 500 ms.
 */
package com.daltalix.fhrinstruments.ble;

/**
 * Checks bluetooth enabled.
 *
 */
class BluetoothCheckRunnable implements Runnable {

    final BleFragmentActivity activity;

    BluetoothCheckRunnable(BleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkBluetoothEnabled();
    }

}
