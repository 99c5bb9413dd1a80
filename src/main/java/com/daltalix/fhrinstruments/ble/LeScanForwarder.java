/*
 * Scan callback that passes each LE scan result, unchanged, to the manager's scan listener, which
 * BleFragmentActivity sets to itself in onCreate.
 */
package com.daltalix.fhrinstruments.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class LeScanForwarder implements BluetoothAdapter.LeScanCallback {

    final BleManager manager;

    LeScanForwarder(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        manager.scanListener.onDeviceFound(device, rssi, scanRecord);
    }
}
