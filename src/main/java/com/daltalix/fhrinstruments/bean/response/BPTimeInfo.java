/*
 * Plain data holder for a start time, a time string and a state code.
 */
package com.daltalix.fhrinstruments.bean.response;

public class BPTimeInfo {
    public String startTime;
    public int state;
    public String time;
}
