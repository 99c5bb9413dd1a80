/*
 * Weekly summary with a fetal move count, an average week rate and a week label.
 */
package com.daltalix.fhrinstruments.bean;

public class HateRateWeekInfo {
	
	public int fetal_move_times;
	public int average_week_rate;
	public String week;
	

}
