/*
 * Serializable record of one service: type, cost, image, description, two boolean flags and an
 * order id, with no declared serialVersionUID.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * 专家信息
 */
public class DoctorServiceInfo implements Serializable{
    public int id;
    public int type;
    public String typeName;
    public int serviceCost;
    public String img_url;
    public boolean flag;
    public boolean hasBuy;
    public String introduction;
    public String orderId;
}
