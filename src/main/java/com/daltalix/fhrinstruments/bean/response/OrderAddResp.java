/*
 * Payment order parameters returned after an order is added, with toString listing every field,
 * including sign.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.google.gson.annotations.SerializedName;

public class OrderAddResp {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * Maps the JSON key package, a Java reserved word, onto packageValue through Gson.
     */
    @SerializedName("package")
    public String packageValue;
    public String sign;

    @Override
    public String toString() {
        return "OrderAddResp{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
