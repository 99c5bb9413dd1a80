/*
 * Turns Bluetooth LE broadcasts from a scale into updates on the weight screen. Service discovery
 * passes the GATT services to the activity's BLE connection. Each data packet is parsed by
 * WeightCalculator into a ScaleRange, whose stepValue picks the title, startValue gives the
 * weight, startIndex gives a stage and endIndex gives measureCode. Disconnecting shows the chart
 * panel at the last stored weight, and connecting shows the input panel.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.ui.ScaleRange;
import com.daltalix.fhrinstruments.util.ByteUtils;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.WeightCalculator;

/**
 * 体重接收广播
 */
class WeightNewBleReceiver extends BroadcastReceiver{
    
    final WeightNewActivity activity;
    
    WeightNewBleReceiver(WeightNewActivity activity){
        super();
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent){
        String action = intent.getAction();
        if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)){
            Logger.error("8 开始根据uuid进行连接");
            this.activity.bleConnection.discoverCharacteristics(this.activity.leService.getSupportedGattServices(), true);
        } else if ("ACTION_DATA_AVAILABLE".equals(action)){
            byte[] data = intent.getExtras().getByteArray("data");
            Logger.debug(ByteUtils.toHexString(data));
            Logger.debug("data.length==" + data.length);
            ScaleRange measurement = WeightCalculator.parseMeasurement(data);
            if (measurement != null){
                // A stepValue of 1.0 titles the screen as a weight scale and 0.0 as a body-fat
                // scale; any other value leaves the title unchanged.
                if (measurement.stepValue == 1.0F){
                    this.activity.titleText.setText(this.activity.getString(R.string.weight_ble_connected_,"体重秤"));
                }
                else if (measurement.stepValue == 0.0F){
                    this.activity.titleText.setText(this.activity.getString(R.string.weight_ble_connected_,"体脂秤"));
                }
                
                // isFinalWeight is set on every parsed packet and is cleared only on disconnect.
                this.activity.isFinalWeight = true;
                this.activity.weightInputText.setText("" + DensityUtil.format(measurement.startValue));

                // A zero or negative reading is shown but not stored, so currentWeight and
                // measureCode keep the last positive reading.
                if(measurement.startValue <= 0) {
                    return;
                }

                this.activity.currentWeight = measurement.startValue;
                this.activity.measureCode = measurement.endIndex;
                // startIndex 2 re-arms confirmation, and only the first startIndex 3 after it
                // posts message 2 with the BMI text. For example, packets with indexes 2, 3, 3
                // post one message, while 2, 3, 2, 3 post two.
                if (measurement.startIndex == 2){
                    this.activity.isWeightConfirmed = false;
                }
                else if (measurement.startIndex == 3 && !this.activity.isWeightConfirmed){
                    this.activity.isWeightConfirmed = true;
                    this.activity.postMessage(2,
                                           WeightCalculator.formatBmi(MyApp_.getInstance().getUserInfo(),
                                                                      this.activity.currentWeight));
                }
            }

        } else if ("ACTION_GATT_DISCONNECTED".equals(action)){
            this.activity.titleText.setText(R.string.weight_ble_disconnected);
            this.activity.isFinalWeight = false;
            this.activity.showChartPanel();
            // Scrolls the ruler to the last stored positive weight.
            this.activity.scrollRulerTo(this.activity.currentWeight);
        } else if ("ACTION_GATT_CONNECTED".equals(action)){
            this.activity.isFinalWeight = true;
            this.activity.titleText.setText(this.activity.getString(R.string.weight_ble_connected_,"设备"));
            this.activity.showInputPanel();
        }
        
    }
}
