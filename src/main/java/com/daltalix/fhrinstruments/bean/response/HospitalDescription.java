package com.daltalix.fhrinstruments.bean.response;

/**
 * Description:医院描述详情
 */
public class HospitalDescription {
    /**
     * One dated description entry holding text and an optional image address.
     */
    public String addTime; //添加时间
    public String content; //添加内容
    public String imgUrl; //添加图片
}
