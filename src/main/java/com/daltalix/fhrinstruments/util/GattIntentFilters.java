/*
 * Builds the IntentFilter a receiver registers to hear Bluetooth GATT connection, discovery, data
 * and write broadcasts.
 */
package com.daltalix.fhrinstruments.util;

import android.content.IntentFilter;

public class GattIntentFilters {

    public static IntentFilter createGattIntentFilter() {
        // Each call makes a new filter, and the action strings must match the broadcasts exactly
        // or nothing is received.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("ACTION_GATT_WRITE_SUCCESS");
        return intentFilter;
    }
}
