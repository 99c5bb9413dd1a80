package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.util.Logger;

public class MumShopActivity$PayBroadCastReceiver extends BroadcastReceiver
{
    final MumShopActivity activity;

    public void onReceive(Context context, Intent intent)
    {
        int resultCode = 0;
        Logger.error("onReceive");
        if (intent != null)
        {
            resultCode = intent.getIntExtra("resultCode", 0);
        }
        if (resultCode == 1)
        {
            Logger.error("succuss");
            activity.loadWebUrl((new StringBuilder("javascript:wechatpaynotify('")).append(activity.payInfo.out_trade_no).append("')").toString());
        } else
        {
            Logger.error("fail");
            activity.loadWebUrl("javascript:wechatpaynotify('0')");
        }
    }

    public MumShopActivity$PayBroadCastReceiver(MumShopActivity shopActivity)
    {
        this.activity = shopActivity;
    }
}
