/*
 * Runs on the Timer thread when a timed scan gets no result in time. It stops the scan if the host
 * is still searching, then turns the adapter off and clears adapterReady, so startScanning does
 * nothing until initialize succeeds again.
 */
package cn.soltefen.ble;

import android.util.Log;

import cn.soltefen.ble.iGateCallBacks.iGateHostState;

import java.util.TimerTask;

class ScanTimeoutTask extends TimerTask {

    final iGate owner;

    ScanTimeoutTask(iGate range) {
        owner = range;
    }

    @Override
    public void run() {

        Log.i("iGate", "scan timer 5s");
        if (owner.hostState == iGateHostState.iGateHostStateSearching) {
            owner.scanner.stopScan();
        }

        owner.bluetoothAdapter.disable();
        owner.adapterReady = false;
    }

}
