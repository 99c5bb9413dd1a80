package com.daltalix.fhrinstruments.bean.response;

public class DiaryInfo {
    public String id;    //编码
    public String content;  //文字内容
    public String[] imgUrl;    //图片地址
    public String addTime;  //发表时间
    public String timeAgo;  //几分钟前
    public int type;    //类型
    public String group;
    public String shareUrl; //分享路径
    public int week;    //哪周
    public int moodExpression;  //心情数值


    /**
     * toString returns content, so displays built on toString show the diary text.
     */
    @Override
    public String toString() {
        return content;
    }
}
