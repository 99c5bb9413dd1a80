/*
 * Receives the Bluetooth headset profile proxy, stores it on the home fragment, and scans the
 * connected devices for one named "DSP9835E" or "Fetal Doppler". On a match it sets the fragment's
 * headset state, starts monitoring when the host activity is an FHRPrepareActivity, and releases
 * the proxy.
 */
package com.daltalix.fhrinstruments.fragment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity;
import com.daltalix.fhrinstruments.util.Logger;

class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
    final HomeFragment homeFragment;

    HeadsetServiceListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onServiceConnected(int i, BluetoothProfile proxy) {
        Logger.debug("-------------- 回调onServiceConnected -------------------");
        homeFragment.headset = (BluetoothHeadset) proxy;
        // The device list is fetched once, before the loop starts, so clearing the proxy field
        // inside the loop does not change which devices are visited.
        for (BluetoothDevice device : homeFragment.headset.getConnectedDevices()) {
            if ("DSP9835E".equals(device.getName()) || "Fetal Doppler".equals(device.getName())) {//根据蓝牙名字判断
                homeFragment.headsetState = 3;//处于 已经连接
                if (homeFragment.activity instanceof FHRPrepareActivity) {
	                ((FHRPrepareActivity) homeFragment.activity).startFhrMonitor(1);//连接设备后直接监测
                }
                // Profile 1 is BluetoothProfile.HEADSET.
                homeFragment.bluetoothAdapter.closeProfileProxy(1, homeFragment.headset);
                homeFragment.headset = null;
            }
        }
    }

    @Override
    public void onServiceDisconnected(int i) {
        Logger.debug("-------------- 回调  onServiceDisconnected -------------------");
    }
}
