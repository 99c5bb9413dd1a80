/*
 * Serializable schedule day with price, date text, week, remaining count, a selected position and
 * its ScheduleDetail list, whose elements must also be Serializable.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;
import java.util.List;

public class DoctorRegistInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public double money;
	public String to_date;
	public String week;
	public int left_num;
	public int select_position;
	public List<ScheduleDetail> scheduleDetail;
}
