/*
 * Holds one blood pressure detail: high and low pressure, heart rate and date, plus a list of
 * BloodPressureInfo readings that starts as an empty list.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;
import java.util.List;

public class BPDetailInfo {

    /**
     * id : 1 pressure_height : 120 pressure_low : 82
     */
    public int id;
    public int pressure_height;
    public int pressure_low;
    public int heart_rate;
    public String date;
    public List<BloodPressureInfo> list = new ArrayList<>();
}
