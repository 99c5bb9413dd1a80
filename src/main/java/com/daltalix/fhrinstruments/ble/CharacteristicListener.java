/*
 * Callbacks receiving the UUID string of each matched notify or write characteristic.
 */
package com.daltalix.fhrinstruments.ble;

public interface CharacteristicListener {
    void onNotifyCharacteristicFound(String uuid);

    void onWriteCharacteristicFound(String uuid);

}
