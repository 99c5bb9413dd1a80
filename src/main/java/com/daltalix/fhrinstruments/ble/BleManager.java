/*
 * Keeps one adapter, one scan callback and one service binding per instance. The screen sets its
 * listeners and service UUID, calls startScan, then calls connect with a found address, and writes
 * once the service is bound. Timers run on the given Handler, and disconnect drops the binding so
 * a later connect binds again.
 */
package com.daltalix.fhrinstruments.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.daltalix.fhrinstruments.service.BluetoothLeService;
import com.daltalix.fhrinstruments.util.GattIntentFilters;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.UUID;

/**
 * Scans for a meter, binds {@link BluetoothLeService} to connect to it and writes to it. A scan
 * runs for SCAN_PERIOD and starts again until a device is connected or stopScan is called;
 * an advertising-only meter (broadcastMode) is scanned for as long as the screen wants.
 */
@SuppressLint("NewApi")
public class BleManager {

    /**
     * Length of one scan in milliseconds before stopScanTask fires.
     */
    private static final long SCAN_PERIOD = 10000;

    final Context context;
    final Handler handler;
    final boolean broadcastMode;

    /**
     * Null before binding completes and after disconnect; connect and writeCharacteristic branch
     * on it.
     */
    BluetoothLeService service;
    ServiceConnectedListener serviceListener;
    DeviceScanListener scanListener;
    BluetoothAdapter bluetoothAdapter;
    BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * Cancelled together with stopScanTask in startScan and stopScan, so no queued restart
     * outlives them.
     */
    final Runnable scanStoppedTask = new ScanRestartRunnable(this);

    private final Runnable stopScanTask = new StopScanRunnable(this);
    private String serviceUuid;
    private BleServiceConnection connection;
    boolean scanning;

    public BleManager(Context context, Handler handler, boolean broadcastMode) {
        this.context = context;
        this.handler = handler;
        this.broadcastMode = broadcastMode;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is null without a Bluetooth manager; isBluetoothEnabled then stays false and
        // startScan does nothing.
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public static boolean isBleSupported(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public void setGattReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            // Each receiver must later go through removeGattReceiver, or it stays registered with
            // the context.
            context.registerReceiver(receiver, GattIntentFilters.createGattIntentFilter());
        }
    }

    public void removeGattReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Logger.error("receiver not registered");
            }
        }
    }

    public void setDeviceScanListener(DeviceScanListener listener) {
        this.scanListener = listener;
    }

    public void setServiceConnectedListener(ServiceConnectedListener listener) {
        this.serviceListener = listener;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void startScan() {
        // Does nothing, without any report, when Bluetooth is off or no scan listener is set.
        if (!isBluetoothEnabled() || scanListener == null) {
            return;
        }
        // Pending stop and restart timers are dropped first, so a repeated call leaves just one
        // stop timer.
        handler.removeCallbacks(stopScanTask);
        handler.removeCallbacks(scanStoppedTask);
        // The callback is made once and reused, because stopLeScan must get the same object that
        // startLeScan got.
        if (scanCallback == null) {
            scanCallback = new LeScanForwarder(this);
        }
        Logger.error("开始扫描");
        // With a service UUID, only matching advertisers are reported; a malformed UUID string
        // throws IllegalArgumentException here.
        if (serviceUuid != null) {
            bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString(serviceUuid)}, scanCallback);
        } else {
            bluetoothAdapter.startLeScan(scanCallback);
        }
        scanning = true;
        handler.postDelayed(stopScanTask, SCAN_PERIOD);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(stopScanTask);
        handler.removeCallbacks(scanStoppedTask);
        // Works before any startScan, since the null checks skip stopLeScan.
        if (bluetoothAdapter != null && scanCallback != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    /**
     * Binds the GATT service; once bound it connects to the address. The characteristic is
     * looked up later by the screen's GattCharacteristicManager.
     */
    public void connect(String characteristicUuid, String address) {
        // The service is already bound, so the address goes straight to it.
        if (service != null) {
            service.connect(address);
            return;
        }
        // The first call binds with BIND_AUTO_CREATE, and the connection object holds the address
        // until binding completes.
        if (connection == null) {
            connection = new BleServiceConnection(this, address);
            context.bindService(new Intent(context, BluetoothLeService.class), connection,
                    Context.BIND_AUTO_CREATE);
        } else {
            // A connect while binding is pending only replaces the held address instead of binding
            // twice.
            connection.deviceAddress = address;
        }
    }

    public void disconnect() {
        // The device link is closed before unbinding. Afterwards connection and service are null,
        // so writes return false and the next connect binds again.
        if (service != null) {
            service.disconnect();
        }
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    public void write(BluetoothGattCharacteristic characteristic, byte[] value) {
        // The boolean result is dropped; call writeCharacteristic to get it.
        writeCharacteristic(characteristic, value);
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        // Returns false before the service is bound or when no characteristic is given, and
        // nothing is written.
        if (service == null || characteristic == null) {
            return false;
        }
        // The value is stored first, since a GATT write sends the characteristic's stored value.
        characteristic.setValue(value);
        return service.writeCharacteristic(characteristic);
    }
}
