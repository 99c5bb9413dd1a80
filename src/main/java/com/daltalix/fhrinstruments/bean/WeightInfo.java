package com.daltalix.fhrinstruments.bean;

public class WeightInfo {

	public int id;
	/**
	 * state uses -1, not 0, for not entered; 0 has no listed meaning.
	 */
	public int state;//1:已录入；-1：未录入；
	public double average_value;//实测体重
	public String test_date;//测量日期
	public int test_week;//测试周
}
