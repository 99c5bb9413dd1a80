/*
 * Receives per-device events from each iGateDevice and relays them, keyed by address, to the
 * application's iGateCallBacks, updating the owning iGate along the way. Only connect and
 * disconnect touch shared state: they add to and remove from owner.connectedDevices. The
 * disconnect path also sets the host state once no device is left, and every other event is passed
 * straight through.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import cn.soltefen.ble.iGateCallBacks.iGateHostState;

class DeviceCallbackBridge implements iGateDeviceCallBacks {

	final iGate owner;
	
	DeviceCallbackBridge(iGate range) {
		owner = range;
	}
	
	@Override
	public void deviceConnected(BluetoothDevice device) {
		Log.i("iGate", String.format("connected device's name is %s", device.getName()));
		// The entry comes from scannedDevices and is null when the address was never scanned; an
		// address already tracked, for example one adopted by initialize, keeps its existing
		// entry.
		if (!owner.connectedDevices.containsKey(device.getAddress())) {
			owner.connectedDevices.put(device.getAddress(), owner.scannedDevices.get(device.getAddress()));
		}
		owner.callBacks.iGateDeviceConnected(device.getAddress());
	}

	@Override
	public void deviceServiceBonding(BluetoothDevice device) {
		owner.callBacks.iGateDeviceServiceBonding(device.getAddress());
	}

	@Override
	public void deviceServiceBond(BluetoothDevice device) {
		owner.callBacks.iGateDeviceServiceBonded(device.getAddress());
	}

	@Override
	public void deviceDisconnected(BluetoothDevice device) {
		owner.connectedDevices.remove(device.getAddress());
		owner.callBacks.iGateDeviceDisConnected(device.getAddress());
		
		// Host state changes only when the last device drops: Disconnected after
		// iGateDeviceDisconnect asked for it, Idle otherwise, for example when the link is lost.
		// disconnecting stays set until iGateDeviceConnect clears it.
		if(owner.connectedDevices.isEmpty()){
			if (owner.disconnecting) {
				owner.setHostState(iGateHostState.iGateHostStateDisconnected);
			}else{
				owner.setHostState(iGateHostState.iGateHostStateIdle);
			}
		}
	}

	@Override
	public void deviceReceivedData(BluetoothDevice device, byte[] data) {
		owner.callBacks.iGateDeviceReceivedData(device.getAddress(), data);
	}

	@Override
	public void deviceRssiReport(BluetoothDevice device, int rssi) {
		owner.callBacks.iGateDeviceUpdateRssi(device.getAddress(), rssi);
	}

	@Override
	public void deviceLinkLossAlertLevelReport(BluetoothDevice device, byte level) {
		owner.callBacks.iGateDeviceLinkLossAlertLevelReport(device.getAddress(), level);
	}

	@Override
	public void deviceTxPowerReport(BluetoothDevice device, byte level) {
		owner.callBacks.iGateDeviceTxPowerReport(device.getAddress(), level);
	}

	@Override
	public void deviceReceivedCtr(BluetoothDevice device, byte[] data) {
		// Unlike the other events, this one hands over the BluetoothDevice itself rather than its
		// address.
		owner.callBacks.iGateDeviceReceivedCtr(device, data);
	}

}
