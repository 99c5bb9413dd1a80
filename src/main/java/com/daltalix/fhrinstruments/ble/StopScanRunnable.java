/*
 * Stops the LE scan if the manager's adapter and callback both exist, then posts the manager's
 * scanStoppedTask, even when nothing was stopped.
 */
package com.daltalix.fhrinstruments.ble;

import android.annotation.SuppressLint;

import com.daltalix.fhrinstruments.util.Logger;

class StopScanRunnable implements Runnable {

    final BleManager manager;

    StopScanRunnable(BleManager manager) {
        this.manager = manager;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        if (manager.bluetoothAdapter != null && manager.scanCallback != null) {
            Logger.error("停止扫描");
            manager.bluetoothAdapter.stopLeScan(manager.scanCallback);
        }
        manager.handler.post(manager.scanStoppedTask);
    }
}
