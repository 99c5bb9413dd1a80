/*
 * Stores the bound, initialized service in the activity's leService field once
 * BleServiceConnection reports that initialize succeeded.
 */
package com.daltalix.fhrinstruments.ble;

import com.daltalix.fhrinstruments.service.BluetoothLeService;

/**
 * Monitors for the result of service bind event.
 *
 */
class ServiceBindListener implements ServiceConnectedListener {

    final BleFragmentActivity activity;

    ServiceBindListener(BleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceBound(BluetoothLeService service) {
        activity.leService = service;
    }
}
