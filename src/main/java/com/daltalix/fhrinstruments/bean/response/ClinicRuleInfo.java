package com.daltalix.fhrinstruments.bean.response;

/**
 * 门诊规则
 */
public class ClinicRuleInfo {
    /**
     * answer : 1.门诊信息：（医生姓名、医院、科室、建币率、收费标准） 2.用户信息：（患者姓名、身份证号、手机号码、年龄、孕周、备注） question : 请问需要做门诊地患者上传哪些资料？
     */
    public String answer;
    /**
     * Plain question and answer pair; the answer text may hold numbered lines.
     */
    public String question;
}
