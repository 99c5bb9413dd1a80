/*
 * Turns Bluetooth LE broadcasts into temperature screen updates. Service discovery asks the device
 * helper to find characteristics. A data packet is parsed and the reading is shown if it is
 * plausible. Connect and disconnect change the title text, and connect also plays the switch
 * animation. A reading that passes the range check sets dataUnsaved on the activity.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.Arrays;

class TemperatureBroadcastReceiver extends BroadcastReceiver {
    final TemperatureActivity activity;

    TemperatureBroadcastReceiver(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            this.activity.bleDevice.discoverCharacteristics(this.activity.leService.getSupportedGattServices(), true);
        } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
            byte[] data = intent.getExtras().getByteArray("data");
            Logger.debug(Arrays.toString(data));
            // Only 5-byte packets whose first byte is -86 are parsed; any other packet is ignored
            // without a message.
            if (data.length == 5 && -86 == data[0]) {
                this.activity.temperature = this.activity.parseTemperature(data);
                Log.e("value=========", this.activity.temperature + "");
                // Both bounds are exclusive: 36.5 is shown, but 34.0 or 42.0 brings up a toast and
                // leaves the display and dataUnsaved alone, while the activity's temperature field
                // already holds the new value.
                if (this.activity.temperature > 34.0f && this.activity.temperature < 42.0f) {
                    this.activity.homeFragment.showTemperature(this.activity.temperature);
                    this.activity.dataUnsaved = true;
                } else {
                    MyApp_.getInstance().showToast("非体温数据，请确认体温计正常使用");
                }
            }
        } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
            this.activity.homeFragment.getTitleText().setText(R.string.temperature_device_disconnect);
            // This brings the status hint back when the link drops.
            this.activity.homeFragment.leftContainer.setVisibility(View.VISIBLE);
        } else if ("ACTION_GATT_CONNECTED".equals(action)) {
            this.activity.homeFragment.getTitleText().setText(R.string.temperature_device_connect);
            this.activity.playSwitchAnimation();
        }
    }
}
