/*
 * Receives the Bluetooth LE broadcasts for the blood pressure screen and turns them into calls on
 * its activity, home fragment and BLE manager. Service discovery hands the GATT services to the
 * manager, and data packets are told apart only by their length. Connect and disconnect switch the
 * home fragment's result text and container. A one-byte packet is answered with a fixed command,
 * and any write-success broadcast disconnects, so that exchange ends the link.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.daltalix.fhrinstruments.util.Logger;

import java.util.Arrays;

/**
 * 血压接收蓝牙广播
 */
class BloodPressureBleReceiver extends BroadcastReceiver{

    final BloodPressureNewActivity activity;

    BloodPressureBleReceiver(BloodPressureNewActivity activity){
        super();
        this.activity = activity;
    }

    @TargetApi(18)
    @Override
    public void onReceive(Context context, Intent intent){
        String action = intent.getAction();
        if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)){
            this.activity.bleManager2.discoverCharacteristics(this.activity.leService.getSupportedGattServices(), false);
        } else if ("ACTION_DATA_AVAILABLE".equals(action)){
            byte[] data = intent.getExtras().getByteArray("data");
            Logger.debug(Arrays.toString(data));
            Log.e("length===","" + data.length);
            if (data.length == 1){
                byte[] command = new byte[]{(byte)0xfd, (byte)0xfd,(byte)0xfa,5,13,10};
                this.activity.bleManager2.write(command);
            } else if (data.length == 7){
                // Read as an unsigned byte, so a raw 0x80 (-128 as a Java byte) shows as 128.
                int value = data[4] & 0xFF;
                this.activity.homeFragment.setDiastolic(value + "");
            } else if (data.length == 8){
                // Bytes 3 to 5 are read as unsigned values; launchCount is static, so every
                // instance of the activity shares it.
                this.activity.selectedTab = data[3] & 0xFF;
                this.activity.lastTab = data[4] & 0xFF;
                BloodPressureNewActivity.launchCount = data[5] & 0xFF;
                // Note the order here: data[4] (lastTab) is passed first and data[3] (selectedTab)
                // second.
                this.activity.homeFragment
                                      .setBothValues(this.activity.lastTab + "",
                                                 this.activity.selectedTab + "");
            } else if (data.length == 6){
            }
            
        } else if ("ACTION_GATT_DISCONNECTED".equals(action)){
            this.activity.homeFragment
                         .setResultText(this.activity.getResources().getString(R.string.ble_disconnected));
            this.activity.homeFragment.setContainerVisible(View.VISIBLE);
        } else if ("ACTION_GATT_CONNECTED".equals(action)){
            this.activity.homeFragment
                         .setResultText(this.activity.getResources().getString(R.string.ble_connected_));
            this.activity.homeFragment.setContainerVisible(View.GONE);
            // Clears any values shown from an earlier connection before new packets arrive.
            this.activity.homeFragment.clearValues();
        } else if ("ACTION_GATT_WRITE_SUCCESS".equals(action)){
            this.activity.disconnectBle();
        }
        
    }
}
