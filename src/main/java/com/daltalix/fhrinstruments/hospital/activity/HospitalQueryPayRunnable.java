/*
 * Runs a payment with the stored order string through the payment SDK's PayTask, waits for its
 * result, then sends the raw result to payHandler as message what 1.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class HospitalQueryPayRunnable implements Runnable {
    final HospitalQueryPayActivity activity;
    final String payInfo;

    HospitalQueryPayRunnable(final HospitalQueryPayActivity activity, final String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        // what must stay 1 for the message to reach the handler's parsing branch.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
