/*
 * Broadcast receiver that drives the urine screen from GATT link events. Connect and disconnect
 * set the activity's connected flag and status view, and service discovery enables notifications
 * on the services leService reports. Data broadcasts are collected as uppercase hex in rawData.
 * Once a reading is complete, each test item is decoded with getKey, checked with hasValidData,
 * scored with evaluateResult and sent through urineService.addUrineData.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.UrineItem;

/**
 * Follows the analyser's link and gathers its frames into rawData; a finished reading is decoded
 * through the activity's tables and uploaded.
 */
class UrineReceiver extends BroadcastReceiver {
    final UrineActivity activity;

    UrineReceiver(UrineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_GATT_CONNECTED".equals(action)) {
            activity.connected = true;
            activity.getStatusView().setText("设备已连接");
        } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
            activity.connected = false;
            activity.notifyCharacteristic = null;
            // The status view is made visible here, while the connected branch only changes its
            // text.
            activity.getStatusView().setVisibility(View.VISIBLE);
            activity.getStatusView().setText("设备断开");
        } else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            activity.enableServiceNotify(activity.leService.getSupportedGattServices());
        } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
            byte[] data = intent.getByteArrayExtra("data");
            if (data == null || data.length < 2) {
                return;
            }
            // A reading is a 938E-prefixed frame followed by the frame that ends it.
            boolean first = (data[0] & 0xFF) == 0x93 && (data[1] & 0xFF) == 0x8E;
            // A prefixed frame of 7 bytes or fewer is dropped and leaves rawData and ready
            // unchanged.
            if (first && data.length <= 7) {
                return;
            }
            // ready being true means the previous reading was finished, so this frame starts a new
            // one.
            if (activity.ready) {
                activity.rawData = "";
            }
            for (byte b : data) {
                activity.rawData += String.format("%02X", b);
            }
            // Example: a 10-byte prefixed frame adds 20 hex characters and sets ready to false, so
            // the method waits; a following 8-byte frame adds 16 more, sets ready to true, and its
            // 36 characters pass the length check.
            activity.ready = !first;
            if (!activity.ready) {
                return;
            }
            Logger.debug("hex=" + activity.rawData);
            // Under 36 hex characters, that is 18 bytes, shows an error toast; ready stays true,
            // so the next frame starts afresh.
            if (activity.rawData.length() < 36) {
                MyApp_.getInstance().showToast("返回数据异常");
                return;
            }
            UrineInfo info = new UrineInfo();
            info.leu = activity.getKey(UrineItem.LEU);
            info.bld = activity.getKey(UrineItem.BLD);
            info.nit = activity.getKey(UrineItem.NIT);
            info.ket = activity.getKey(UrineItem.KET);
            info.ubg = activity.getKey(UrineItem.UBG);
            info.bil = activity.getKey(UrineItem.BIL);
            info.pro = activity.getKey(UrineItem.PRO);
            info.glu = activity.getKey(UrineItem.GLU);
            info.ph = activity.getKey(UrineItem.PH);
            info.vc = activity.getKey(UrineItem.VC);
            info.sg = activity.getKey(UrineItem.SG);
            if (!activity.hasValidData(info)) {
                MyApp_.getInstance().showToast("检测数据无效，请重新检测");
                return;
            }
            info.recordState = activity.evaluateResult();
            // The raw hex is stored only after validation, together with the signed-in user's id.
            info.urineCode = activity.rawData;
            info.userId = MyApp_.getInstance().getUserInfo().id;
            activity.getStatusView().setText("数据同步中");
            activity.urineService.addUrineData(info);
        }
    }
}
