package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**     
 * 一岁以内妈妈初检资料
 */
public class FirstCheckSecondInfo implements Serializable{
    
    /**
     * The serialVersionUID is fixed, so added fields keep older data readable.
     */
    private static final long serialVersionUID = 1L;
    
    public int userId;
    public String maternalHistoryName;//先天不足、疾病史（肝功、肾功过氧化）
    public String chemicalSubstances;//接触化学物质
    public String physicsHarmfulSubstances;//接触放射物质
    public int earlyPregnancyReactionTime;//孕吐时间
    public int fetalMoveBeginWeek;//胎动始觉周数
    public int smoke;//吸烟 0：否  1：是
    public int drinking;//酗酒 0：否  1：是
    public String earlyPregnancyMedication;//早孕用药情况
    /**
     * This array stays null until assigned, so check it before reading its length.
     */
    public int[] maternalHistoryId;  //孕妇病史id组
    public int vaginalBleedingTime;//阴道出血时间
}
