package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 新闻专题
 */
public class NewsTopicInfo {
    /**
     * Topic header with its large and small image addresses.
     */
    public int id;
    public String topicName;    //专题名
    public String topicIntroduction; //专题介绍
    public String topicImageUrl;     //专题大图
    public String topicIconUrl;     //专题小图
    public String addTime;
}
