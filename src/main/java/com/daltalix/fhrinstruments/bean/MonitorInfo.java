/*
 * One monitoring session with user, hospital, host, port, state and report address.
 */
package com.daltalix.fhrinstruments.bean;

//监测
public class MonitorInfo {
	
	public int id;
	public int userId;
	public String monitor_time;
	public int state;
	public String rmProjectStr;
	public int hospitalId;
	public String hospitalName;
	public String host;
	public String port;
	public String add_time;
	public String report_url;
	
}
