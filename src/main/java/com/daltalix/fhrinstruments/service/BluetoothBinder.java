/*
 * Binder that gives its holder, through getService, the BluetoothLeService instance passed at
 * construction. It neither creates nor replaces that service.
 */
package com.daltalix.fhrinstruments.service;

import android.os.Binder;

public class BluetoothBinder extends Binder
{
	final BluetoothLeService service;

  	public BluetoothBinder(BluetoothLeService bluetoothLeService)
  	{
  		this.service = bluetoothLeService;
    }

	public BluetoothLeService getService()
	{
		return this.service;

	}

}
