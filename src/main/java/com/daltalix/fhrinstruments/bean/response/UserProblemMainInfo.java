/*
 * The user's own question: talker, creation time, description text, attached file URLs and length.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 用户问题
 */
public class UserProblemMainInfo {
    public int talker;//用户
    public String created_time;
    public String content;//描述
    public String[] file_url;//文件链接列表
    public int length;
}
