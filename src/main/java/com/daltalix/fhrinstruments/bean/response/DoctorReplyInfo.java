package com.daltalix.fhrinstruments.bean.response;

/**
 * 医生回复
 */
public class DoctorReplyInfo {
    /**
     * Public fields with no checks. Until assigned, the strings are null and id is 0.
     */
    public int    id;       // 自增主键
    public String doctor;   // 回复人
    public String content;  // 回复内容
    public String reply_time; // 回复时间
}
