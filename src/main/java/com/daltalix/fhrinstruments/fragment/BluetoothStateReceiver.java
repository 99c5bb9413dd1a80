/*
 * Reacts to Bluetooth broadcasts on behalf of LipidDataShowFragment's gate. A bond-state change
 * that completes pairing is reported to the gate for that device address. Any other broadcast is
 * read as an adapter state change, and turning on re-initializes the gate and restarts scanning.
 * When the gate is null, neither path does anything.
 */
package com.daltalix.fhrinstruments.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * 监听蓝牙状态变化
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final LipidDataShowFragment fragment;

    BluetoothStateReceiver(LipidDataShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {// 如果是配对状态改变的广播
            int preState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
            int curState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.i("MainActivity", "pair changed " + device.getAddress() + String.format("-%d", curState));
            // 配对完成时通知设备更新配对状态
            if (curState == BluetoothDevice.BOND_BONDED && preState == BluetoothDevice.BOND_BONDING) {
                if (fragment.gate != null) {
                    fragment.gate.iGateDeviceSetPairState(device.getAddress(), true);
                }
            }
        } else {
            // Any action other than a bond change lands here, and a missing state extra gives -1,
            // which falls to the default case.
            int curState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (curState) {
                case BluetoothAdapter.STATE_ON:
                    if (fragment.gate != null) {
                        fragment.gate.initialize(false, null);
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            fragment.gate.startScanning(false, true);// 对于API18级别位置蓝牙设备搜索
                        } else {
                            fragment.gate.startScanning(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
