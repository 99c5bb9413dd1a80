/*
 * Carries one blood sugar record and, by extending RequestInfo, can also be sent as a request. All
 * values are held as strings except user_id and blood_id.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.daltalix.fhrinstruments.bean.request.RequestInfo;

public class BloodSugarDetailInfo extends RequestInfo {
    public int blood_id;
    public String id;
    public int user_id;
    public String test_time_state;
    public String add_time;
    public String average_value;
    public String status;

    public BloodSugarDetailInfo() {
    }

    /**
     * Sets the record id string and leaves user_id and blood_id at 0.
     */
    public BloodSugarDetailInfo(String id, String test_time_state, String add_time, String average_value, String status) {
        this.id = id;
        this.test_time_state = test_time_state;
        this.add_time = add_time;
        this.average_value = average_value;
        this.status = status;
    }

    /**
     * Sets user_id and blood_id instead of id, which stays null. The blood_id argument comes last,
     * after the three strings, so the two int arguments are easy to swap by mistake.
     */
    public BloodSugarDetailInfo(int user_id, String test_time_state, String add_time, String average_value, int blood_id) {
        this.test_time_state = test_time_state;
        this.add_time = add_time;
        this.average_value = average_value;
        this.user_id = user_id;
        this.blood_id = blood_id;
    }

}
