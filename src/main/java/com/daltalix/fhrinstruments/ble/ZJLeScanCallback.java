/*
 * Bluetooth LE scan callback whose onLeScan body is empty, so it ignores every result it receives.
 */
package com.daltalix.fhrinstruments.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class ZJLeScanCallback implements BluetoothAdapter.LeScanCallback {

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
    }
}
