package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 孕期信息第一页
 */
public class PregnantFirst {
    public String name; //姓名
    public String idno; //身份证
    public String mobile; //手机号
    public String job; //职业
    public String birthday; //生日
    /**
     * idtype tells how to read idno; nationId and nationName travel as a pair.
     */
    public int idtype; //0:身份证 1:护照
    public int educationId; //文化程度id
    public String educationName; //文化程度名称
    public int nationId;
    public String nationName;
    public int userId;
}
