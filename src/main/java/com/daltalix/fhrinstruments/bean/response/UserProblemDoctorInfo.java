package com.daltalix.fhrinstruments.bean.response;

/**
 * Doctor side of a question detail; id is the order id.
 */
public class UserProblemDoctorInfo {
    public int id;//订单ID
    public String title;//咨询问题
    public String content;//文字
    public String doctor_name;//医生姓名
    public String doctor_img;//医生头像
    public String hospital_name;//医院名称
}
