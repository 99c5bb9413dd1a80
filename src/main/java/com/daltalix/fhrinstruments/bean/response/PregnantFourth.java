/*
 * Fourth page of pregnancy info: past and genetic history as code arrays plus free text, and
 * menstruation details, Serializable with a fixed serialVersionUID.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * Description: 孕期信息第四页内容
 */
public class PregnantFourth implements Serializable{

    /**
     * Fixed so serialized data stays readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

    public int[] pastHistoryIds; //("既往史："高血压:1，肾脏疾病：2，贫血:3，糖尿病:4,哮喘\支气管扩张:5,慢性活动性肝炎:6,肺结核:7,血液病:8,前置胎盘:9,子宫畸形:10,子宫肌瘤(直径超过6cm):11,子宫病手术史:12,剖腹产:13 ,多囊卵巢综合征病史:14")
    public int[] geneticHistoryIds; //("遗传病史：高血压:1,糖尿病:2,哮喘:3,恶性肿瘤:4,精神病:5,唇腭裂:6,无脑儿:7,家族性畸形(除上述外):8,身体残疾:9")
    public int menstruation; //最近月经是否正常，1、2、3分别为是、否、不清楚
    public int week;  //红绿一个显示
    public int menarche; //从几岁来月经  红绿一个显示
    public String pastHistory; //输入框
    public String geneticHistory; //输入框
}
