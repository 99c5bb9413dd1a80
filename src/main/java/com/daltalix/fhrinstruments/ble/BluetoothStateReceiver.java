/*
 * Receiver for adapter state changes; on STATE_ON it resets the status text, removes its click
 * listener, closes the enable dialog and restarts scanning.
 */
package com.daltalix.fhrinstruments.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {

    final BleFragmentActivity activity;

    BluetoothStateReceiver(BleFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 蓝牙开启后重新搜索
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        // Other states, and the -1 default when the extra is missing, do nothing.
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                activity.setStatusText("已开启蓝牙");
                activity.setButtonListener(null);
                activity.dismissDialog();
                activity.startScan();
                break;
        }
    }

}
