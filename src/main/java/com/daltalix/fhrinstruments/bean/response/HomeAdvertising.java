package com.daltalix.fhrinstruments.bean.response;

/** 首页广告宣传实体类
 *
 */
public class HomeAdvertising {

    
    /**
     * objId below has meaning only for types 4 and 6. Other types leave it unused.
     */
    public String title;
    public String img_url;
    public String web_url;
    public int sort;
    /*广告类型 1->普通广告（弹窗广告）
                  4->孕问预约广告
                  6->优能时刻               
     */
    public int type;
    /* 针对广告类型 4,6字段
    type=4, 表示门诊id；type=6:表示衣带id
     */
    public int objId;
}
