/*
 * Binding callback that gives the bound BLE service to the manager and, if initialize succeeds,
 * connects to the address passed at construction. The listener runs before connect, so the
 * activity already holds the service when connecting begins.
 */
package com.daltalix.fhrinstruments.ble;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.BluetoothBinder;

class BleServiceConnection implements ServiceConnection {

    final BleManager manager;
    String deviceAddress;

    public BleServiceConnection(BleManager manager, String deviceAddress) {
        this.manager = manager;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        manager.service = ((BluetoothBinder) service).getService();
        if (manager.service.initialize()) {
            if (manager.serviceListener != null) {
                manager.serviceListener.onServiceBound(manager.service);
            }
            manager.service.connect(deviceAddress);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clears the manager's service reference, so code reading manager.service then sees null.
        manager.service = null;
    }

}
