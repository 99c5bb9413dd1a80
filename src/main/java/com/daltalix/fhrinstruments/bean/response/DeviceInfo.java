/*
 * Holds a device number, name and add time; the three-argument constructor leaves id at 0.
 */
package com.daltalix.fhrinstruments.bean.response;

public class DeviceInfo {
	public int id;
	public String device_no;
	public String name;
	public String add_time;

	public DeviceInfo() {
	}

	public DeviceInfo(String device_no, String name, String add_time) {
		this.device_no = device_no;
		this.name = name;
		this.add_time = add_time;
	}
}
