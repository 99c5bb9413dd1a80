/*
 * Daily summary with a fetal move count, an average day rate and an add time.
 */
package com.daltalix.fhrinstruments.bean;

public class HateRateDayInfo {
	
	public int fetal_move_times;
	public int average_day_rate;
	public String add_time;
	

}
