/*
 * Scanner for platforms before Lollipop; it drives the adapter's older LE scan API with one
 * callback that filters results by service UUID.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothAdapter;

import java.util.UUID;

class LegacyScanner extends VersionedScanner {
	
	private BluetoothAdapter.LeScanCallback leScanCallback = new LegacyLeScanCallback(this);

	public LegacyScanner(BluetoothAdapter adapter, UUID uuID, OnScanResultListener listener) {
		super(adapter, uuID, listener);
		
	}
	@Override
	public void startScan() {
		// Skipped while the adapter is off, so a scan requested then never starts.
		if (adapter.isEnabled()) {
			adapter.startLeScan(leScanCallback);
		}
	}
	@Override
	public void stopScan() {
		if (adapter.isEnabled()){
			adapter.stopLeScan(leScanCallback);
		}
	}
}
