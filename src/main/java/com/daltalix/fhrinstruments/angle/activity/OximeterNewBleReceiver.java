/*
 * Reacts to Bluetooth LE broadcasts for the new oximeter screen, chosen by the intent's action
 * string. Service discovery triggers characteristic discovery, and data packets are decoded by
 * their first byte. Decoded readings are always shown live, and while the home fragment is in mode
 * 2 they are also appended to the activity's oxygen, pulse and temperature lists. Connect and
 * disconnect toggle the measuring flag and the fragment's styling, and a disconnect with recorded
 * oxygen values raises a save-or-discard dialog.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

class OximeterNewBleReceiver extends BroadcastReceiver {
  final OximeterNewActivity activity;

  OximeterNewBleReceiver(OximeterNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
      activity.bleDevice.discoverCharacteristics(activity.leService.getSupportedGattServices(), true);

    } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
      // Expects a byte-array extra named "data". Every byte is masked with 0xff below, so values
      // run from 0 to 255 instead of Java's signed range.
      byte[] data = intent.getExtras().getByteArray("data");
      Logger.error("血氧返回结果->" + data.length + data.toString());
      Logger.error("是否保存->" + (activity.homeFragment.currentMode == 2));
      // the first byte tells the packet type
      if (data[0] == -128) {
        List<Integer> oxyValoues = new ArrayList<Integer>();
        for (int i = 0; i < data.length; i++) {
          if (i > 0) {
            oxyValoues.add(data[i] & 0xff);
          }
        }

        // Only samples strictly between 0 and 127 reach updateOxyValue. For example, the bytes
        // [-128, 0, 98, 127] give one update, with 98.
        for (int i = 0; i < oxyValoues.size(); i++) {
          int oxyValue = oxyValoues.get(i);
          if (oxyValue < 127 && oxyValue > 0) {
            activity.updateOxyValue(oxyValue);
          }
        }

      } else if (data[0] == -127) {
        int bpm = data[1] & 0xff;
        int oxyValue = data[2] & 0xff;
        // Byte 3 is multiplied by 10 and divided by 100.0, so a raw byte of 200 gives 2000 / 100.0
        // = 20.0.
        double temp = (data[3] & 0xff) * 10 / 100.0;
        Logger.error("血氧：" + oxyValue);
        Logger.error("心率：" + bpm);

        // Readings are recorded only in mode 2, with 0 and 127 excluded for oxygen and 0 and 255
        // for pulse. Entering this branch also clears saved, so the session counts as unsaved
        // again.
        if (activity.homeFragment.currentMode == 2) {
          if (oxyValue > 0 && oxyValue != 127) {
            activity.oxyValues.add(oxyValue);
          }
          if (bpm > 0 && bpm != 255) {
            activity.bpmValues.add(bpm);
          }
          if (temp > 0) {
            activity.tempvalues.add(temp);
          }
          if (activity.saved) {
            activity.saved = false;
          }
        }

        // The display uses the same filters as recording but runs in every mode, and the
        // temperature is shown even when it is 0.0.
        if (oxyValue > 0 && oxyValue != 127) {
          activity.showValue(oxyValue + "");
        }
        if (bpm > 0 && bpm != 255) {
          activity.showStatus(bpm + "");
        }
        activity.showTip(temp + "");
      }

    } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
      // On disconnect the screen returns to idle: mode 1 stops later packets from being recorded,
      // and the action text goes back to "开始" (start).
      activity.measuring = false;
      activity.homeFragment.setSaveStyle();
      activity.homeFragment.setActionText("开始");
      activity.homeFragment.currentMode = 1;
      activity.getStatusView().setText(R.string.oximeter_status_idle);
      // The dialog cannot be cancelled, so the user has to choose save or discard. Request code 43
      // tells its result apart from the history dialog's code 40.
      if (activity.oxyValues != null && activity.oxyValues.size() > 0) {
        activity.saveDialog = SimpleDialogFragment
          .createBuilder(activity, activity.getSupportFragmentManager())
          .setMessage("\n与设备的连接已经中断，是否保存本次的数据？\n").setPositiveButtonText("保存")
          .setNegativeButtonText("放弃")
          .setCancelable(false).setCancelableOnTouchOutside(false)
          .setRequestCode(43)
          .setTag("custom-tag").show();
      }

    } else if ("ACTION_GATT_CONNECTED".equals(action)) {
      // Connecting marks the session as measuring and switches the home fragment to its edit
      // style.
      activity.measuring = true;
      activity.homeFragment.setEditStyle();
      activity.getStatusView().setText(R.string.oximeter_status_measuring);
    }

  }
}
