/*
 * Serializable booking slot with a remaining count and begin and end times; the fixed
 * serialVersionUID keeps stored copies readable across compatible edits.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

public class ScheduleDetail implements Serializable {
	private static final long serialVersionUID = 2323L;

	public String id;
	/**
	 * 剩余预约
	 */
	public int left_num;
	/**
	 * 开始时间
	 */

	public String begin_time;

	/**
	 * 结束时间
	 */
	public String end_time;

}
