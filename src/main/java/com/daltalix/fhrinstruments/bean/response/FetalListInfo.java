/*
 * Fetal movement list entry with id, begin time, movement value, movement time and start time.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FetalListInfo {

    public int    id;

    public String begin_time;

    public int    fetal_move_value;

    public String fetal_move_time;

    public String start_time;

    public FetalListInfo() {

    }

    /**
     * Sets only the three movement fields, leaving id at 0 and begin_time null.
     */
    public FetalListInfo(int fetal_move_value, String fetal_move_time, String start_time) {
        this.fetal_move_value = fetal_move_value;
        this.fetal_move_time = fetal_move_time;
        this.start_time = start_time;
    }
}
