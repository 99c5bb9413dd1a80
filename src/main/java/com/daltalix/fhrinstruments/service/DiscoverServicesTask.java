/*
 * Runnable that starts GATT service discovery on the service's bluetoothGatt when run, so the call
 * can be posted to a handler.
 */
package com.daltalix.fhrinstruments.service;

class DiscoverServicesTask implements Runnable {
	final GattCallback callback;

	DiscoverServicesTask(GattCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.service.bluetoothGatt.discoverServices();
	}
}
