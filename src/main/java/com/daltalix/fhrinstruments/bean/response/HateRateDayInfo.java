/*
 * Per-day entry: an add time string, an average rate and a movement count.
 */
package com.daltalix.fhrinstruments.bean.response;

public class HateRateDayInfo {
    public String add_time;         // "add_time":"2014-11-01 02:36:36",
    public int average_day_rate; // 平均心率
    public int fetal_move_times;    // 胎动次数
}
