/*
 * Service package offered by a hospital, with price, counts, deadline and flags for recommended,
 * free and already used.
 */
package com.daltalix.fhrinstruments.bean.response;

public class MaternityCenterItemInfo {
    public int id;
    public String hospital_image;
    public String hospital_name;
    public String money;
    public String nums;
    public String dead_line;    //截止日期
    public String times;
    public boolean is_recommend;    //是否推荐的套餐
    public boolean is_free;     //是否是免费的套餐
    public boolean is_user;     //是否使用了
}
