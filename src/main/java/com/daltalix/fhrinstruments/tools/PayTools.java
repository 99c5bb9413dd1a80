/*
 * Builds the order parameter string for a mobile payment from a PayInfo bean: seven values come
 * from the bean and the rest are fixed. Every pair is written as key="value" and joined with "&"
 * in a fixed order.
 */
package com.daltalix.fhrinstruments.tools;

import com.daltalix.fhrinstruments.bean.PayInfo;

public class PayTools {


    /**
     * 支付宝支付字符串整理
     */
    public static String getOrderInfo(PayInfo payInof) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + payInof.pid + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + payInof.seller_id + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + payInof.out_trade_no + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + payInof.subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + payInof.body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + payInof.total_fee + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + payInof.notify_url + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";
        // Values are inserted as they stand with no escaping; a null field becomes the text null
        // inside the quotes, and total_fee 0.01 gives &total_fee="0.01".
        return orderInfo;
    }
}
