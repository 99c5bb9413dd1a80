package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 系统消息
 */
public class MyMessageInfo {
    /**
     * Field names must match the server keys exactly, including hospital_name, since parsing maps
     * by name.
     */
    public int id;
    public String title; //标题
    public String content; //内容
    public String addEmp; //医生
    public int type; //消息类别  0为聊天消息，1为最新消息，2为兴趣圈里面，3为随访通知，4看病中，5系统通知
    public String hospital_name; //医院
    public String addTime; //时间
}
