package com.daltalix.fhrinstruments.base;

import com.daltalix.fhrinstruments.bean.response.OrderAddResp;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Pay screen base for WeChat pay: the order is added on the server, then its reply is sent to the
 * WeChat app as a pay request.
 */
public abstract class WxPayActivity extends TopBaseActivity {

    public IWXAPI wxApi;

    public abstract PayInfo getPayInfo();

    public void startWxPay() {
        new WxCreateOrderTask(this).execute();
    }

    public PayReq buildPayReq(OrderAddResp order) {
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.packageValue = order.packageValue;
        req.sign = order.sign;
        return req;
    }
}
