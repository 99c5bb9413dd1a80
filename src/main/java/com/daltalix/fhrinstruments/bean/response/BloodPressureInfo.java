/*
 * Holds a dated high/low pressure pair. getDayOfMouth reads characters 8 to 9 of the string passed
 * to it, not of date, as the day of the month.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.daltalix.fhrinstruments.util.DensityUtil;

public class BloodPressureInfo {

    /**
     * pressure_height : 120 pressure_low : 80
     */
    public String date;
    public int pressure_height;
    public int pressure_low;

    public int getDayOfMouth(String str) {
        return DensityUtil.toInt(str.substring(8, 10));
    }
}
