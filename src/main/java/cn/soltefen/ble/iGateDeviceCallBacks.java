/*
 * Callback contract for one device: every method names the BluetoothDevice it concerns, link
 * events carry only that device, and readings or received bytes come as the extra argument.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothDevice;

/**
 * What one {@link iGateDevice} reports about its link and the data it received.
 */
public interface iGateDeviceCallBacks {

	void deviceConnected(BluetoothDevice device);

	void deviceServiceBonding(BluetoothDevice device);

	void deviceServiceBond(BluetoothDevice device);

	void deviceDisconnected(BluetoothDevice device);

	void deviceReceivedData(BluetoothDevice device, byte[] data);

	void deviceRssiReport(BluetoothDevice device, int rssi);

	void deviceLinkLossAlertLevelReport(BluetoothDevice device, byte level);

	void deviceTxPowerReport(BluetoothDevice device, byte level);

	void deviceReceivedCtr(BluetoothDevice device, byte[] data);
}
