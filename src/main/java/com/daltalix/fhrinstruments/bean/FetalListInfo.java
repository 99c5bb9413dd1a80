/*
 * Plain holder of one fetal movement entry, with an integer value and three time strings.
 */
package com.daltalix.fhrinstruments.bean;

public class FetalListInfo {
	public int  fetal_move_value;
	public String fetal_move_time;
	public String start_time;
	public String begin_time;
	
	public FetalListInfo(){}
	/**
	 * Leaves begin_time null, so it must be assigned directly.
	 */
	public FetalListInfo(int fetal_move_value,
			String fetal_move_time,String start_time){
		super();
		this.fetal_move_value = fetal_move_value;
		this.fetal_move_time = fetal_move_time;
		this.start_time = start_time;
	}
}
