/*
 * Turns Bluetooth LE broadcasts into urine screen state. Connect and disconnect set the activity's
 * connected and manualInput flags together and update the status text. Service discovery hides the
 * ruler, finds characteristics and shows the sync button. Data packets are hex-encoded into
 * urineCode, which can be built from a header packet plus a later packet. A finished code is
 * parsed and shown, and an invalid result asks for a resync.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.UrineParser;

class UrineNewBroadcastReceiver extends BroadcastReceiver {
    final UrineNewActivity activity;

    UrineNewBroadcastReceiver(UrineNewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            this.activity.homeFragment.hideRuler();
            this.activity.bleHelper.discoverCharacteristics(this.activity.leService.getSupportedGattServices(), true);
            this.activity.getStatusView().setText("设备已连接");
            this.activity.homeFragment.showSyncButton(300L);
        } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
            // A true enabled means the last packet finished a code, so the buffer starts over;
            // after a header packet enabled is false, and the next packet is appended to it.
            if (this.activity.enabled) {
                this.activity.urineCode = "";
            }
            byte[] bundle = intent.getExtras().getByteArray("data");
            if (bundle != null && bundle.length >= 2) {
                String manufacturerData = String.format("%02X", Byte.valueOf(bundle[0])) + String.format("%02X", Byte.valueOf(bundle[1]));
                // A header packet that starts with 938E is kept only when it is longer than 7
                // bytes; a shorter one adds nothing and leaves enabled as it was.
                if ("938E".equals(manufacturerData) && bundle.length > 7) {
                    for (int i = 0; i < bundle.length; i++) {
                        this.activity.urineCode += String.format("%02X", Byte.valueOf(bundle[i]));
                    }
                    this.activity.enabled = false;
                }
                if (!"938E".equals(manufacturerData)) {
                    for (int i2 = 0; i2 < bundle.length; i2++) {
                        this.activity.urineCode += String.format("%02X", Byte.valueOf(bundle[i2]));
                    }
                    this.activity.enabled = true;
                }
                // Example: a 10-byte header packet gives 20 hex characters and a 10-byte follow-up
                // adds 20 more, so 40 characters pass the 38-character minimum and are parsed.
                if (this.activity.enabled && !"938E".equals(manufacturerData)) {
                    Logger.error("hex=" + this.activity.urineCode);
                    // Fewer than 38 hex characters, that is under 19 bytes in total, are logged
                    // and dropped without a resync prompt.
                    if (this.activity.urineCode.length() < 38) {
                        Logger.error("返回数据异常");
                        return;
                    }
                    UrineParser parser = new UrineParser();
                    parser.setRawData(this.activity.urineCode);
                    UrineInfo urineInfo = parser.parse();
                    if (!UrineParser.isValid(urineInfo)) {
                        this.activity.confirmResync();
                        return;
                    }
                    Logger.error("刷新数据：" + urineInfo.toString());
                    this.activity.homeFragment.setInfo(urineInfo);
                    this.activity.homeFragment.showSaveButton(300L);
                }
            } else {
                this.activity.confirmResync();
                Logger.error("返回数据异常,同步失败");
            }
        } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
            this.activity.connected = false;
            this.activity.manualInput = false;
            this.activity.getStatusView().setText("设备断开");
            this.activity.homeFragment.showSaveButton(300L);
        } else if ("ACTION_GATT_CONNECTED".equals(action)) {
            this.activity.connected = true;
            this.activity.manualInput = true;
            this.activity.getStatusView().setText("发现设备");
        }
    }
}
