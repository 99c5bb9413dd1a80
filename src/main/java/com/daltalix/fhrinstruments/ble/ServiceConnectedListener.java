package com.daltalix.fhrinstruments.ble;

import com.daltalix.fhrinstruments.service.BluetoothLeService;

/**
 * Monitors for the result of service bind event.
 *
 */
public interface ServiceConnectedListener {

    /**
     * Called when the service is bound and initialized.
     */
    public void onServiceBound(BluetoothLeService service);

}
