/*
 * Bluetooth GATT callback that converts connection, discovery and characteristic events into
 * broadcasts sent through its BluetoothLeService. It also updates the service's connectionState
 * field. A connect starts service discovery later, via DiscoverServicesTask on the service's
 * handler. The ACTION_GATT_SERVICES_DISCOVERED broadcast follows only if that discovery succeeds.
 */
package com.daltalix.fhrinstruments.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.util.Log;

import com.daltalix.fhrinstruments.util.Logger;

class GattCallback extends BluetoothGattCallback {
	final BluetoothLeService service;

	GattCallback(BluetoothLeService service) {
		super();
		this.service = service;
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		// Notifications are broadcast without a status check, since this callback carries no
		// status.
		this.service.broadcastCharacteristic("ACTION_DATA_AVAILABLE", characteristic);
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		// Failed reads are dropped silently; no broadcast is sent, so listeners only ever see
		// successful values.
		if(status == BluetoothGatt.GATT_SUCCESS) {
			this.service.broadcastCharacteristic("ACTION_DATA_AVAILABLE", characteristic);
		}
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		// A failed write produces no broadcast and no log entry.
		if(status == BluetoothGatt.GATT_SUCCESS) {
			Logger.debug("write the message success");
			Intent intent = new Intent("ACTION_GATT_WRITE_SUCCESS");
			this.service.sendBroadcast(intent);
			// A successful write sends two broadcasts: first the bare write-success intent, then
			// the written characteristic as data-available.
			this.service.broadcastCharacteristic("ACTION_DATA_AVAILABLE", characteristic);
		}
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		if(newState == BluetoothProfile.STATE_CONNECTED) {
			this.service.connectionState = 2;
			// Listeners hear of the connection before discovery is scheduled; discovery itself
			// runs 100 ms later on the handler's thread, not inside this callback.
			this.service.broadcastUpdate("ACTION_GATT_CONNECTED");
			this.service.handler.postDelayed(new DiscoverServicesTask(this), 100L);
			Log.i(BluetoothLeService.TAG, "Connected to GATT server.");
		}
		else if(newState == BluetoothProfile.STATE_DISCONNECTED) {
			// Other states, such as connecting or disconnecting, fall through both branches and
			// change nothing.
			this.service.connectionState = 0;
			Log.i(BluetoothLeService.TAG, "Disconnected from GATT server.");
			this.service.broadcastUpdate("ACTION_GATT_DISCONNECTED");
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		if(status == BluetoothGatt.GATT_SUCCESS) {
			this.service.broadcastUpdate("ACTION_GATT_SERVICES_DISCOVERED");
		}
		else {
			// A failed discovery is only logged, so listeners waiting for the discovered broadcast
			// get no signal.
			Log.w(BluetoothLeService.TAG, "onServicesDiscovered received: " + status);
		}
	}
}
