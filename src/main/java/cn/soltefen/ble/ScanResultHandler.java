/*
 * Handles each filtered scan result for iGate. It records a new address in scannedDevices with a
 * fresh iGateDevice, reports it, and can then stop scanning and connect.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothDevice;

import cn.soltefen.ble.iGateCallBacks.iGateHostState;

class ScanResultHandler implements VersionedScanner.OnScanResultListener {

	final iGate owner;
	
	ScanResultHandler(iGate range) {
		owner = range;
	}

	@Override
	public void iGateDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecode) {
		
		// The first result cancels the pending timeout, so ScanTimeoutTask disables the adapter
		// only when nothing was found within its delay.
		if (null != owner.scanTimer) {
			owner.scanTimer.cancel();
			owner.scanTimer = null;
		}
		
		// Repeated advertisements from one address are ignored until startScanning clears the map.
		if (!owner.scannedDevices.containsKey(device.getAddress())) {
			
			cn.soltefen.ble.iGateDevice igateDevice = new iGateDevice(owner.context, owner.serviceUuid,
					device, owner.connectOnFound, owner.deviceCallbacks, owner.autoReconnect);
			
			owner.scannedDevices.put(device.getAddress(), igateDevice);
			owner.callBacks.iGateDeviceFound(device.getAddress(), rssi, scanRecode);
			// With connectOnFound set, the first new device ends the scan and is connected.
			if (owner.connectOnFound) {
				owner.stopScanning();
				igateDevice.connect();
				owner.setHostState(iGateHostState.iGateHostStateConnecting);
			}
		}

	}

}
