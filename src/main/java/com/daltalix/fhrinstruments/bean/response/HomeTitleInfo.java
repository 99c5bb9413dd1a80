/*
 * Title entry with title text, an int image resource and a channel id.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 首页能量站title
 */
public class HomeTitleInfo {
    public String title; // 标题
    public int    resid; // 图片资源
    public int	  chanelId;// 频道id

    public HomeTitleInfo() {
    }

    /**
     * Arguments map in order to title, resid and chanelId.
     */
    public HomeTitleInfo(String t, int r,int id) {
        title = t;
        resid = r;
        chanelId = id;
    }
}
