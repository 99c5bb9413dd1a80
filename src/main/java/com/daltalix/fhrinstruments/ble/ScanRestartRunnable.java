package com.daltalix.fhrinstruments.ble;

/**
 * Runs after a timed scan ended: the scan goes on until the screen stops it or a device is bound.
 */
class ScanRestartRunnable implements Runnable {
    final BleManager manager;

    ScanRestartRunnable(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.scanning && (manager.broadcastMode || manager.service == null)) {
            manager.startScan();
        }
    }
}
