/*
 * One message with id, type code, title, content, image URL, and day and week values.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 首页消息信息对象
 */
public class HomeMessageList {
    public int    id;
    public int    type; // 1、首页信息、2、首次使用弹框消息
    public String title; // 消息标题
    public String content; // 内容
    public String img_url; // 图片
    public int    day;
    public int    week;
}
