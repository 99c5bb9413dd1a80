package com.daltalix.fhrinstruments.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Monitors for the result of a scanning.
 *
 */
public interface DeviceScanListener {

    /**
     * Called when a device is found during scanning.
     */
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] btRecord);

}
