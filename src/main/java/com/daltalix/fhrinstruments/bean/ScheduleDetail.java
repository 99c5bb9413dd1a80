/*
 * One bookable schedule slot: id, remaining number, begin and end time; it is Serializable with a
 * fixed version number.
 */
package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class ScheduleDetail implements Serializable{

	private static final long serialVersionUID = 2323L;
	public int id;//档期ID
	public int left_num;//是否有号
	public String begin_time;//档期开始时间
	public String end_time;//档期结束时间
}
