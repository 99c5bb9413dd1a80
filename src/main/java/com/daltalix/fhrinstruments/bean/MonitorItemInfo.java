/*
 * One project within a monitoring session, linked by monitorId, with its result and state.
 */
package com.daltalix.fhrinstruments.bean;

//监测单项目
public class MonitorItemInfo {
	
	public int id;
	public int monitorId;
	public int monitor_project;
	public String recordResult;
	public String record_id;
	public int state;
	public String host;
	public String port;
	public String add_time;
	
}
