/*
 * Receives Bluetooth LE broadcasts for the glucose screen. After services are discovered, it
 * subscribes to the characteristics the service supports. Each data packet is decoded into a
 * reading that updates the pager, the header advice and selectedIndex. Readings in range also go
 * to queryGlucose, and they are sent to the thrift service when scanning is enabled and that
 * service is bound. Connection changes only set the value label, and every piece of state it
 * touches lives on the activity passed in.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.LoopPagerAdapterWrapper;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.text.DecimalFormat;
import java.util.Arrays;

class GlucoseDataReceiver extends BroadcastReceiver {
    final GlucoseActivity activity;

    GlucoseDataReceiver(GlucoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            activity.subscribeCharacteristics(activity.leService.getSupportedGattServices());
        } else if ("ACTION_DATA_AVAILABLE".equals(action)) {
            Bundle bundle = intent.getExtras();
            // Indexes 1 to 7 of this array are read below.
            byte[] DATA = bundle.getByteArray("data");
            Logger.debug(Arrays.toString(DATA));

            // When bytes 5 and 7 are equal, only byte 7 is shown and selectedIndex is reset to 0.
            // Classification and sending are skipped.
            if (DATA[5] == DATA[7]) {
                activity.selectedIndex = 0;
                activity.pagerAdapter.setValue(DensityUtil.formatValue(DATA[7]));
                ((LoopPagerAdapterWrapper) activity.pager.getTrueAdapter()).notifyDataSetChanged();
            } else if (DATA[4] == 0x55) {
                // Otherwise, a byte 4 equal to 0x55 displays "0".
                activity.pagerAdapter.setValue("0");
                ((LoopPagerAdapterWrapper) activity.pager.getTrueAdapter()).notifyDataSetChanged();
            } else {
                Logger.info("DATA=====7===", "" + DATA[7]);
                Logger.info("DATA=====+===", "" + (DATA[1] + DATA[2] + DATA[3] + DATA[4] + DATA[5] + DATA[6]));

                // DATA[4] is the high byte and DATA[5] the low byte of the reading
                int a = DATA[4] & 0x000000ff;
                // Masking with 0xff turns signed bytes into 0–255, so a byte of -56 counts as 200.
                int b = DATA[5] & 0x000000ff;
                int sugerValue1 = a;
                int sugerValue2 = sugerValue1 << 8;
                int sugerValue3 = sugerValue2 + b;
                // Example: bytes 1 and 44 give (1 << 8) + 44 = 300, and 300 / 18 ≈ 16.67, which
                // the formatter shows as 16.7.
                activity.lastValue = (float) (sugerValue3 * 1.0 / 18);
                Logger.debug("sugerValue----->" + activity.lastValue);

                DecimalFormat dec = new DecimalFormat("##0.0");
                // Values outside the open range 0 to 100 leave the display and the service
                // untouched.
                if (activity.lastValue < 100 && activity.lastValue > 0) {
                    // Because the increment comes first, the >= 1 check below passes whenever
                    // selectedIndex was 0 or more.
                    activity.selectedIndex++;
                    String f = dec.format(activity.lastValue);
                    activity.classifyGlucose(activity.lastValue);
                    activity.pagerAdapter.setLevel(activity.level);

                    if (activity.level == 2)
                        activity.headerText.setText("本次测量结果偏高，请注意降低糖份摄取");
                    else if (activity.level == 0)
                        activity.headerText.setText("本次测量结果偏低，请注意补充营养");
                    else
                        activity.headerText.setText(" ");

                    if (activity.selectedIndex >= 1) {
                        // Raw values of exactly 601 and 19 are displayed as HI and LO, but f is
                        // still passed to queryGlucose.
                        if (sugerValue3 == 601)
                            activity.pagerAdapter.setValue("HI");
                        else if (sugerValue3 == 19)
                            activity.pagerAdapter.setValue("LO");
                        else
                            activity.pagerAdapter.setValue(f + "");
                        ((LoopPagerAdapterWrapper) activity.pager.getTrueAdapter()).notifyDataSetChanged();

                        activity.queryGlucose(f);
                    }

                    if (activity.scanEnabled && activity.thriftService != null) {
                        // startRecord(6) is sent only while pendingSync is false. Setting the flag
                        // means later readings only send values.
                        if (!activity.pendingSync)
                            if (null != activity.thriftService) {
                                activity.thriftService.startRecord(6);
                                activity.pendingSync = true;
                            }
                        // Truncates to one decimal: 16.67 becomes (int) 166.7 = 166, then 166 /
                        // 10.0 = 16.6, while the display rounds to 16.7.
                        float i = (int) (activity.lastValue * 10) / 10.0F;
                        activity.thriftService.sendValue(i);
                    }
                }

            }

        } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
            activity.valueText.setText(R.string.device_disconnected);
        } else if ("ACTION_GATT_CONNECTED".equals(action)) {
            activity.valueText.setText(R.string.device_connected);
        }
    }
}
