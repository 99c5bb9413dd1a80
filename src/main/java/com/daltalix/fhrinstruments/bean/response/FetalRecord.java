/*
 * Stores one colon-separated time string in an ORMLite table and compares other times against it.
 * getTimes splits a string on ':' into two ints, getTimeCounts combines them as first part times
 * 60 plus second part, and isLargerFifteenSecond subtracts the stored time's count from a given
 * one.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.daltalix.fhrinstruments.util.Logger;

@DatabaseTable
public class FetalRecord {

    @DatabaseField
    public String time;

    public FetalRecord() {

    }

    public FetalRecord(String str) {
        time = str;
    }

    
    public int getTimeCounts(String str) {
        int[] ss = getTimes(str);
        // For example, "02:30" gives 2 * 60 + 30 = 150.
        return (ss[0] * 60 + ss[1]);
    }
    
    /**
     * A null string, a missing ':' or a non-numeric part is caught and logged, and unparsed slots
     * stay 0; for example, "3" sets time[0] to 3, then strings[1] throws, giving {3, 0}.
     */
    public int[] getTimes(String str){
        int[] time = new int[2];
        try {
            String[] strings = str.split(":");
            time[0] = Integer.parseInt(strings[0]);
            time[1] = Integer.parseInt(strings[1]);
        } catch (Exception e) {
            Logger.debug("类型转换异常");
        }
        return time;
    }
    
    /**
     * Parses the stored time field, so a null field yields {0, 0}.
     */
    public int[] getTimes(){
        return getTimes(time);
    }

    /**
     * 如果在15s后产生胎动
     * 
     * @param str
     * @return
     */
    public boolean isLargerFifteenSecond(String str) {
        // For example, a stored "01:10" (70) and str "01:30" (90) give 20, so the result is true;
        // an earlier str gives a negative difference and false.
        int i = getTimeCounts(str) - getTimeCounts(time);
        if (i >= 15) {
            return true;
        }
        return false;
    }

}
