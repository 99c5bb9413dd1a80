package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 随访查询结果
 */
public class MonSerchInfo {
    /**
     * One follow-up search result; addTime stays the server's string.
     */
    public int id;
    public String userName;
    public int userId;
    public String title; //标题
    public String content; //内容
    public int browserNumber; //用户浏览次数
    public String addTime; //查询时间
}
