/*
 * Holds one week's average weight with its test date, weekday and state code.
 */
package com.daltalix.fhrinstruments.bean.response;

public class WeightInfo {
    public WeightInfo() {
    }

    /**
     * Fills every field except id, which keeps its default of 0 unless set afterwards.
     */
    public WeightInfo(int test_week, float average_value, int state, String test_date, int test_day) {
        this.test_week = test_week;
        this.average_value = average_value;
        this.state = state;
        this.test_day = test_day;
        this.test_date = test_date;
    }

    //id
    public int id;
    //第几周
    public int test_week;
    //平均体重
    public float average_value;
    //2-体重比待产时减少了2公斤，3-体重比待产时增加了3公斤。
    public int state;
    public String test_date;
    public int test_day;
}
