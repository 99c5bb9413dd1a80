/*
 * Bound clients call initialize to obtain the adapter, then connect with a device address. GATT
 * events go to the single gattCallback, which, like the binder, is built with this service and so
 * can reach its package-visible state and broadcast helpers. Unbinding closes the link, so a
 * client that binds again must call connect anew.
 */
package com.daltalix.fhrinstruments.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Holds the GATT link to one BLE meter. Everything the meter sends is passed on as app-wide
 * broadcasts with bare actions (ACTION_GATT_CONNECTED, ACTION_DATA_AVAILABLE, ...), the bytes
 * under the "data" extra.
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {

    public static final String TAG = "BluetoothLeService";

    /** Client characteristic configuration descriptor. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Address of the current GATT client, compared in connect to reuse it. Clearing it in close
     * makes the next connect build a new client even for the same device.
     */
    private String deviceAddress;
    BluetoothGatt bluetoothGatt;
    /** 0 disconnected, 1 connecting, 2 connected. */
    int connectionState = 0;

    private final IBinder binder = new BluetoothBinder(this);
    private final GattCallback gattCallback = new GattCallback(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the GATT client when the client unbinds, so the link does not outlive the
        // binding.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Idempotent: returns true at once when an adapter is cached. Returns false when there is no
     * BluetoothManager or, on devices without Bluetooth, no adapter.
     */
    public boolean initialize() {
        if (bluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
            bluetoothAdapter = manager.getAdapter();
        }
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // The same device again: the existing link reconnects.
        if (address.equals(deviceAddress) && bluetoothGatt != null) {
            // connect() on an existing client only starts a reconnection; true means started, not
            // connected.
            if (bluetoothGatt.connect()) {
                connectionState = 1;
                return true;
            }
            return false;
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        if (bluetoothGatt != null) {
            // Closing the previous client first keeps at most one GATT client open in this
            // service.
            bluetoothGatt.close();
        }
        // autoConnect false asks for a direct connection. The true returned below only means the
        // attempt began; the outcome is reported to gattCallback.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        deviceAddress = address;
        connectionState = 1;
        return true;
    }

    public void disconnect() {
        if (bluetoothGatt != null) {
            // Keeps the GATT object, so connect with the same address can reuse it; close frees
            // it.
            bluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        deviceAddress = null;
        connectionState = 0;
    }

    /**
     * Turns notifications (or indications, where the characteristic only indicates) on or off,
     * on the phone and in the meter's configuration descriptor.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothGatt == null || characteristic == null) {
            Log.w(TAG, "BluetoothGatt not initialized");
            return;
        }
        // Enables delivery on the phone only; the meter starts sending once its configuration
        // descriptor is written below.
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            // Indication is chosen only when the characteristic indicates but cannot notify.
            // Properties 0x20 give ENABLE_INDICATION_VALUE, and 0x30 give
            // ENABLE_NOTIFICATION_VALUE.
            boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
            descriptor.setValue(!enabled ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // Asynchronous. Android runs one GATT operation at a time, so a write started before
            // this one completes can be refused.
            bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null || characteristic == null) {
            return false;
        }
        // Sends the value already stored on the characteristic; false means the write was not
        // started.
        return bluetoothGatt.writeCharacteristic(characteristic);
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        if (bluetoothGatt == null) {
            return null;
        }
        return bluetoothGatt.getServices();
    }

    void broadcastUpdate(String action) {
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    void broadcastCharacteristic(String action, BluetoothGattCharacteristic characteristic) {
        Intent intent = new Intent(action);
        Bundle bundle = new Bundle();
        // Copies the characteristic's current value into the intent; receivers read it with
        // getByteArrayExtra("data").
        bundle.putByteArray("data", characteristic.getValue());
        intent.putExtras(bundle);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
