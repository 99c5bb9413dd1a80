package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 变化信息
 */
public class MomChangeItemInfo {
    /**
     * One focus point of the mother's change, with its text.
     */
    public String title; //关注重点
    public String content; //内容
}
