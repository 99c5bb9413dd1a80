package com.daltalix.fhrinstruments.bean.response;

public class WeightDetailInfo {

    public int id;
    public float weight;//体重
    /**
     * Composition values stay strings here, unlike weight.
     */
    public String basalMetabolism;//基础代谢率
    public String bodyFatRate;//体脂率
    public String fatMass;//脂肪量
    public String moistureContent;//水分含量
    public String muscle;//肌肉量
    public String boneRate;//骨骼率
    public int test_week;//第几周
    public String test_date;//测试时间
    /**
     * 1 is Monday and 7 is Sunday.
     */
    public int test_day;//"1-7" 代表星期一到星期日
    public String addTime;
}
