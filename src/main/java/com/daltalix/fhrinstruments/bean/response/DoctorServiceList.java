/*
 * Plain record of one doctor entry: id, image URL, department and name.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 专家服务
 */
public class DoctorServiceList {
    public int    docId;
    public String imgUrl;    // 对应图片
    public String major;     // 科室
    public String name;      // 名字
}
