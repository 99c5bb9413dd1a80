/*
 * Finds a GATT service's notify and write characteristics by UUID and keeps them for later use.
 * setUuids or setNotifyUuid must run before discoverCharacteristics, which walks the discovered
 * services, caches the matches, optionally enables notification through the manager's service, and
 * reports each match to the listener. write and enableNotify act on the cached characteristics, so
 * they depend on an earlier discovery.
 */
package com.daltalix.fhrinstruments.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.daltalix.fhrinstruments.util.Logger;

import java.util.List;

/***
 * 用于操作BluetoothGattCharacteristic，写入及通知
 */
public class GattCharacteristicManager {

    private BleManager manager;
    private String serviceUuid;
    private String notifyUuid;
    private String writeUuid;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    private CharacteristicListener listener;

    public GattCharacteristicManager(BleManager manager) {
        this.manager = manager;
    }

    public void setListener(CharacteristicListener listener) {
        this.listener = listener;
    }

    public void setUuids(String serviceUuid, String notifyUuid, String writeUuid) {
        this.serviceUuid = serviceUuid;
        this.notifyUuid = notifyUuid;
        this.writeUuid = writeUuid;
    }

    public void setNotifyUuid(String serviceUuid, String notifyUuid) {
        // Passes a null write UUID, so no characteristic is matched as writable.
        this.setUuids(serviceUuid, notifyUuid, null);
    }

    /**
     * 查找通知特征和写特征，并通过回调通知其UUID
     */
    @SuppressLint("NewApi")
    public void discoverCharacteristics(List<BluetoothGattService> gattServices, boolean autoNotify) {
        // 遍历服务，通过UUID找到对应的特征
        for (BluetoothGattService gattService : gattServices) {
            String serviceUuid = gattService.getUuid().toString();
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            Logger.error("ServiceUUID:" + serviceUuid);
            // The comparison ignores case because UUID.toString() yields lowercase while the
            // configured strings may not.
            if (serviceUuid.equalsIgnoreCase(this.serviceUuid)) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    String currCharacteristicUuid = gattCharacteristic.getUuid().toString();
                    Logger.error("CharacteristicUUID:" + currCharacteristicUuid);
                    // A characteristic matching both UUIDs is stored and reported as both; if
                    // several services share the service UUID, the last match stays cached.
                    if (currCharacteristicUuid.equalsIgnoreCase(notifyUuid)) {
                        // 只有在autoNotify为真时才开启通知
                        if (autoNotify) {
                            // manager.service must already be bound at this point.
                            manager.service.setCharacteristicNotification(gattCharacteristic, true);
                        }
                        this.notifyCharacteristic = gattCharacteristic;
                        if (listener != null) {
                            listener.onNotifyCharacteristicFound(currCharacteristicUuid);
                        }
                    }
                    if (currCharacteristicUuid.equalsIgnoreCase(writeUuid)) {
                        this.writeCharacteristic = gattCharacteristic;
                        if (listener != null) {
                            listener.onWriteCharacteristicFound(currCharacteristicUuid);
                        }
                    }
                }
            }
        }
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    public void write(byte[] value) {
        manager.write(writeCharacteristic, value);
    }

    public void enableNotify() {
        // Uses the notify characteristic cached by discoverCharacteristics.
        manager.service.setCharacteristicNotification(notifyCharacteristic, true);
    }

}
