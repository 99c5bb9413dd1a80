/*
 * Scanner for Lollipop and later; it drives BluetoothLeScanner with one callback that filters
 * results by service UUID.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import java.util.UUID;

class LollipopScanner extends VersionedScanner {

	BluetoothLeScanner leScanner = null;
	private ScanCallback scanCallback = new LollipopScanCallback(this);

	public LollipopScanner(BluetoothAdapter adapter, UUID uuID, OnScanResultListener listener) {
		super(adapter, uuID, listener);
	}

	@Override
	public void startScan() {
		if (adapter.isEnabled()){
			// Fetched on the first start made while the adapter is on, and reused afterwards.
			if (leScanner == null){
				leScanner = adapter.getBluetoothLeScanner();
			}
			leScanner.startScan(scanCallback);
		}
	}

	@Override
	public void stopScan() {
		if (adapter.isEnabled()){
			// Relies on an earlier startScan having run with the adapter on, since leScanner is
			// set only there.
			leScanner.stopScan(scanCallback);
		}
	}
}
