package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID, so any field change alters the computed one and breaks reading older
 * serialized copies.
 */
public class PostReplyInfo implements Serializable {
    public int upstatus;//0没有点赞,1已经点赞
    public int id;  //回复id
    public int status;  //状态 这个可以用来判断是帖子回复还是回复的回复
    public int isPoster; //0代表非楼主，1代表楼主
    public String content;  //回复内容
    public String reply_time;//回复时间
    public String replyer; //回复者
    public String replyer_info;  //回复者信息
    public String to_who; //回复谁
    public String reply_content; //回复得内容
    public String user_img_url; //用户头像地址
}
