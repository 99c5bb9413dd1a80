package com.daltalix.fhrinstruments.bean.response;

/**
 * Description:医院评论详情
 */
public class HospitalEvaluationInfo {
    /**
     * One review; name and user both carry the reviewer as the server sends them.
     */
    public int id;
    public String name; //评论人
    public String user; //评论人
    public String content; //评论内容
    public String source; //手机型号来源
    public String time; //评论时间
}
