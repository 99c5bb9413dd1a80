/*
 * Hot search term with its text, add time and search count.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * Description:热搜词
 */
public class HotKeyWord {
    public int id;
    public String content; //热点涵
    public String addTime; //添加时间
    public int searchVolume; //搜索量
}
