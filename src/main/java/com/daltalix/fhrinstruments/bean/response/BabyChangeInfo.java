package com.daltalix.fhrinstruments.bean.response;

public class BabyChangeInfo {

    /**
     * id : 哪条数据
     * week : 第几周
     * day : 第几天
     * imgUrl : 图片url
     * content : 记录内容
     */
	
    public int id;
    public int week;
    public int day;
    public String imgUrl;
    public String content;
    public String addTime;
	
    /**
     * Size figures are doubles, unlike week and day, so fractional values are kept.
     */
    public double babyWeight;
    public double babyLength;
    public int expected_days;
}
