package com.daltalix.fhrinstruments.bean;

/**
 * Summary of one oximeter test; both curves are kept as strings, not arrays.
 */
public class OximeterRecord {

	public int id;
	public int avg_oxygen;//平均血氧值
	public int avg_pulse;//脉搏平均
	public String oxygen_file;//血氧数值曲线
	public String plus_file;//脉搏波数值曲线
	public String test_time;//测试时间
	public String test_length;//测试时长

}
