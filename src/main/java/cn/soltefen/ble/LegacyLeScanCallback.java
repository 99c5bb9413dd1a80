/*
 * Receives pre-Lollipop LE scan results and forwards to the owning scanner's listener only those
 * whose advertising record carries the configured 128-bit service UUID.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class LegacyLeScanCallback implements BluetoothAdapter.LeScanCallback {

	final LegacyScanner owner;
	
	LegacyLeScanCallback(LegacyScanner range) {
		owner = range;
	}
	
	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (VersionedScanner.isIGateDevice(scanRecord)) {
			owner.listener.iGateDeviceFound(device, rssi, scanRecord);
		}
	}
	
}
