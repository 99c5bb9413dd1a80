/*
 * Extends the doctor base data with introduction, skills, services, comments, fan and service
 * counts, follow state and hospital id. Because it is Serializable, the element types of its lists
 * must also be Serializable for serialization to succeed.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorDetail extends DoctorBaseInfo implements Serializable {

    public String introduction;     // 医生介绍
    public String skilled;          //	擅长疾病
    public ArrayList<DoctorServiceInfo> services;      //	服务项目
    public boolean hasBuy;          //	是否购买过服务的医生
    public ArrayList<CommentsInfo> comments;          //	问答评论
    // 粉丝量
    public int fans_number;
    // 服务个数
    public int serviceNum;
    // 是否关注
    public int is_payed_attention;
    // 医院id
    public int hospital_id;
    public String add_time;
}
