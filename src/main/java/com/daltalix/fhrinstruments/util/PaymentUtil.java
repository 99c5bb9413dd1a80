/*
 * Turns one PayInfo into the two payment request shapes: an Alipay order string of key="value"
 * pairs joined by &, and a WeChat Pay list of name/value pairs. Field values are inserted as they
 * are, with no encoding, and a null field becomes the text null.
 */
package com.daltalix.fhrinstruments.util;

import com.daltalix.fhrinstruments.bean.response.PayInfo;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公用支付工具
 */
public class PaymentUtil {

    /**
     * create the order info. 创建订单信息
     */
    public static String buildAlipayOrderString(PayInfo info) {
        //合作者身份ID
        String orderInfo = "partner=" + "\"" + info.pid
                + "\"";

        //卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + info.seller_id
                + "\"";

        //商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + info.out_trade_no
                + "\"";

        //商品名称
        orderInfo += "&subject=" + "\"" + info.subject + "\"";

        //商品详情
        orderInfo += "&body=" + "\"" + info.body + "\"";

        //商品金额
        orderInfo += "&total_fee=" + "\"" + info.total_fee + "\"";

        //服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + info.notify_url
                + "\"";

        //接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        //支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        //参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        //设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        //支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The result starts partner="..."&seller_id="..." and ends with the fixed service,
        // payment_type, _input_charset, it_b_pay and return_url pairs, in the order built above.
        return orderInfo;
    }

    /**
     * 创建微信支付订单参数
     *
     * @param info 支付信息
     */
    public static List<NameValuePair> buildWxPayParams(PayInfo info) {
        // LinkedList keeps insertion order, and the names are added in ascending order from
        // bank_type to total_fee, so whoever joins or signs the list gets them sorted.
        List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
        packageParams.add(new BasicNameValuePair("bank_type", "WX"));
        packageParams.add(new BasicNameValuePair("body", info.body));
        packageParams.add(new BasicNameValuePair("fee_type", "1"));
        packageParams.add(new BasicNameValuePair("input_charset", "UTF-8"));//字符集
        packageParams.add(new BasicNameValuePair("notify_url", info.notify_url));//接收微信支付异步通知回调地址
        packageParams.add(new BasicNameValuePair("out_trade_no", info.out_trade_no));
        packageParams.add(new BasicNameValuePair("partner", info.partner_id));
        packageParams.add(new BasicNameValuePair("spbill_create_ip", info.spbill_create_ip));
        // Uses wx_total_fee, not the total_fee sent to Alipay; appending "" turns it into a
        // string.
        packageParams.add(new BasicNameValuePair("total_fee", info.wx_total_fee + ""));
        return packageParams;
    }
}
