package com.daltalix.fhrinstruments.bean.response;

/**
 * 群信息
 */
public class Channel {

    /**
     * channelDesc : 这是一个关于孕妇大杂烩的社区，随便你怎么说都行 channelId : 16 name : 孕妇大杂烩 imgUrl : null
     * isSubscribe : true
     */
    public String channelDesc;
    /**
     * channelId is a String although the sample value is 16; imgUrl may be null.
     */
    public String channelId;
    public String name;
    public String imgUrl;
    public boolean isSubscribe;
}
