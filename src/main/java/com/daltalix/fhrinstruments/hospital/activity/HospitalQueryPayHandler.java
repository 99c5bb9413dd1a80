/*
 * Handler that turns payment messages into user feedback on HospitalQueryPayActivity. Message what
 * 1 carries a raw pay result string and what 2 carries a check result to display.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltalix.fhrinstruments.pay.PayResult;

class HospitalQueryPayHandler extends Handler {
    final HospitalQueryPayActivity activity;

    HospitalQueryPayHandler(final HospitalQueryPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj is cast to String, which matches what HospitalQueryPayRunnable sends.
                PayResult payResult = new PayResult((String) msg.obj);

                payResult.parse();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // Only this success branch goes on to submitConsultRequest.
                    activity.submitConsultRequest();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending status only shows a toast and leaves the screen open, so no
                        // request is sent and nothing closes.
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        // Every other status, including a null one, closes the screen, because
                        // TextUtils.equals with null never matches.
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // The text is appended directly, so a null obj shows as "null".
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            // Unknown message codes are ignored.
            default:
                break;
        }
    }
}
