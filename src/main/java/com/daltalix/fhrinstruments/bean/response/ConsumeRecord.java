package com.daltalix.fhrinstruments.bean.response;

/**
 * 描叙：消费记录
 */
public class ConsumeRecord {
    public int id;
    public String type;     //类型
    public int relateId;       //相关编号
    /**
     * Amounts are doubles; format before display, since 0.1 + 0.2 prints 0.30000000000000004.
     */
    public double price;    //价格
    public double totalPrice;   //总价
    public String payType;  //支付方式
    public String orderId;  //订单号
    public int typeId;  //在 1：VIP年费开通，2：盒子租用，3：盒子购买，4：门诊费用 时此2个字段获取途径先用没有，型字段先就没有
    public String addTime;  //时间
    public String paySuccessTime;   //支付完成时间
    public String doctorName;
}
