/*
 * Plain data holder for a blood pressure history entry: high and low pressure, heart rate, test
 * time and a pressure state code.
 */
package com.daltalix.fhrinstruments.bean.response;

public class BPHistoryInfo {
    /**
     * id : 1
     * pressure_height : 120
     * pressure_low : 82
     */
    public int id;
    public int pressure_height;
    public int pressure_low;
    public int heart_rate;
    public String test_time;
    public int pressure_state;
}
