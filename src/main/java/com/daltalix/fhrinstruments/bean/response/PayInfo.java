/*
 * Payment settings and amounts for one payment, with constants naming the payType values 0 to 3.
 */
package com.daltalix.fhrinstruments.bean.response;

public class PayInfo {
    public static final int APPOINT_ADD = 0; //预约加号
    public static final int PIC_ADVISORY = 1; //图文咨询
    public static final int PRIVATE_DOCTOR = 2; //私人医生
    public static final int HOSPITAL_ASK = 3;

    public int payType; //支付类型 0预约加号,  1 图文咨询,2私人医生
    /**
     * Amount in fen, so 1990 means 19.90; total_fee holds a separate float amount.
     */
    public int wx_total_fee; //单位是分，翻到服务器端要除100
    public float total_fee;
    public String pid;
    public String seller_id;
    public String app_id;
    public String partner_id;
    public String spbill_create_ip; //终端ip地址
    public String app_secret;
    public String partner_key;
    public String subject;
    public String body;
    public String key;
    public String app_key;
    public String out_trade_no;
    public String notify_url;
    public String private_key;
}
