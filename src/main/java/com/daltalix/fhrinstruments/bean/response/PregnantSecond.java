/*
 * Second page of pregnancy info: province and city with ids and names, residence registration
 * status and type codes, length of stay, and user id.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * Description: 孕期信息第二页
 */
public class PregnantSecond implements Serializable {

    private static final long serialVersionUID = 1L;

    public int cityId;
    public String cityName;
    public int resident; //是否有户口:1,有,2无再入户(当地没户口),3无
    public int residentType; //户口类型:1,本地城镇,2,本地农村,3,外地城镇,4外地农村
    public int stayMonth; //在本地已住几个月
    public int stayYear; //在本地已住几年
    public int userId;
    public int provinceId;
    public String provinceName;
}
