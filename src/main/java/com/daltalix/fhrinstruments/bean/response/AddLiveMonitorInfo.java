/*
 * Plain data holder for a live-monitoring entry: queue number, start and end times and weeks,
 * hospital, and two boolean flags.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 添加实时监测
 */
public class AddLiveMonitorInfo {
	public int queueNumber;
    public String startTime;
    public String endTime;
    public String startWeek;
    public String endWeek;
    public boolean state;
    public int consumerId;
    public String hospital;
    public boolean isMonitoring;
}
