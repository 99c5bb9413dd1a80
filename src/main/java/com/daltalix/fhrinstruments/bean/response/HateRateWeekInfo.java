/*
 * Per-week entry: a week label, a movement count and an average rate.
 */
package com.daltalix.fhrinstruments.bean.response;

public class HateRateWeekInfo {
    public String week; // 周
    public int    fetal_move_times; // 胎动
    public int average_week_rate; // 平均心率
}
