/*
 * Serializable comment with author name, image, content, time and a satisfaction score, so it can
 * be serialized inside DoctorDetail's comment list.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

public class CommentsInfo implements Serializable{
    public int id;
    public String add_time;
    public String content;
    // 满意度
    public int statisfied;
    public String name;//评论人
    public String image_url;
}
