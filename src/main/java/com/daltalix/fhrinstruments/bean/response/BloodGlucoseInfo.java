/*
 * Holds one blood glucose record. The hour, minute and day-of-month getters cut fixed character
 * positions out of add_time and convert them with DensityUtil.toInt.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.daltalix.fhrinstruments.util.DensityUtil;

public class BloodGlucoseInfo {
    public int id;
    public double average_value;
    public int sugar_state;
    public int test_time_state;
    public String add_time;

    public BloodGlucoseInfo() {
    }

    public BloodGlucoseInfo(int id, double average_value, int sugar_state, int test_time_state, String add_time) {
        this.id = id;
        this.average_value = average_value;
        this.sugar_state = sugar_state;
        this.test_time_state = test_time_state;
        this.add_time = add_time;
    }

    /**
     * Works when add_time has a yyyy-MM-dd HH:mm layout: substring(11, 13) is the hour, (14, 16)
     * the minute and (8, 10) the day. Shorter text throws StringIndexOutOfBoundsException, and a
     * null add_time throws NullPointerException.
     */
    public int gethours() {
    	return DensityUtil.toInt(add_time.substring(11, 13));
    }

    public int getminutes() {
    	return DensityUtil.toInt(add_time.substring(14, 16));
    }
    
    public int getDayOfMouth(){
    	return DensityUtil.toInt(add_time.substring(8, 10));
    }
}
