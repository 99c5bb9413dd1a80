package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 检查项列表
 */
public class PregnancyCheckListInfo {
    public int id;
    /**
     * Comparing number with 0 separates past, current and future items.
     */
    public int number; //表示几天后 -1表示以前 0表示正好，1表示以后，标记该项的日期
    public boolean current; //true表示为当前周
    public boolean tag; //表示今日区域的不变色
    public boolean finish; //true表示结束
    public String week; //检查周数
    public String checkItems; //检查事项
}
