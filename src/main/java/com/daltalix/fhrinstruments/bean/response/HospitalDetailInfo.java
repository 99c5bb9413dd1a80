package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * Description:医院详情
 */
public class HospitalDetailInfo {
    /**
     * Hospital detail; serviceCounts and id are numbers, the other fields stay server strings.
     */
    public int id;
    public int serviceCounts;  //已完成服务数
    public String introduction;  //介绍
    public String address;  //地址
    public String phone;  //电话
    public String name; //医院名称
    public String image;
    public int isCommonHospital;//  1为是  0为否 判断是否是普通医院
    /**
     * Stays null when the response omits it, so check before iterating.
     */
    public ArrayList<HospitalDescription> description; //描述信息
}
