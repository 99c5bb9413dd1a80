/*
 * Final subclass of the doctor base data that adds service and fan counts, follow state, skills,
 * an int array openService, a docComprehensive text and an add time.
 */
package com.daltalix.fhrinstruments.bean.response;

public final class DoctorInfo extends DoctorBaseInfo {
    public int service;     // 服务个数
    public int fansNum;     // 	粉丝量
    public int is_payed_attention;
    public String skilled;  // 擅长疾病
    public int[] openService;
    public String docComprehensive;
    public String add_time;
}
