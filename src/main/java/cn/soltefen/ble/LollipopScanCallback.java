/*
 * Receives results from the Lollipop-and-later scanner API and passes a result to the owner's
 * listener only when its advertising record carries the configured service UUID.
 */
package cn.soltefen.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

class LollipopScanCallback extends ScanCallback {

	final LollipopScanner owner;

	
	LollipopScanCallback(LollipopScanner range) {
		owner = range;
	}

	@Override
	public void onScanResult(int callbackType, ScanResult result) {

		if (VersionedScanner.isIGateDevice(result.getScanRecord().getBytes())) {
			owner.listener.iGateDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
		}
	}

}
