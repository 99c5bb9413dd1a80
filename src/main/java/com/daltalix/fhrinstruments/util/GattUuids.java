/*
 * Holds GATT UUID strings for a heart-rate characteristic and the Client Characteristic
 * Configuration descriptor, plus a private map from UUID strings to readable names that is filled
 * once when the class loads.
 */
package com.daltalix.fhrinstruments.util;

import java.util.HashMap;

/* UUID for GATT Service and Characteristics*/
public class GattUuids {
    public static String HEART_RATE_MEASUREMENT_UUID = "CDEACB81-5235-4C07-8846-93A37EE6B86D";  // Heart Rate Characteristic UUID
    public static String CCC_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";  // Descriptor for HR-Characteristic Notification

    /**
     * HashMap compares keys as exact strings, so a key matches only in the case used here:
     * lowercase for the standard UUIDs, uppercase for HEART_RATE_MEASUREMENT_UUID.
     */
    private static HashMap<String, String> SERVICE_NAMES = new HashMap<String, String>();
    static {
        SERVICE_NAMES.put("0000180d-0000-1000-8000-00805f9b34fb", "Heart Rate Service");
        SERVICE_NAMES.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        SERVICE_NAMES.put(HEART_RATE_MEASUREMENT_UUID, "Heart Rate Measurement");
        SERVICE_NAMES.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
    }
}
