package com.daltalix.fhrinstruments.bean.response;

/**
 * 新版血氧记录类
 */
public class OximeterRecord {

	public int id;
	public String oxygen_file;//oxygenValue文件名
	public String plus_file;//脉搏实时数据
	public int avg_oxygen;//血氧平均值
	public int avg_pulse;//平均脉率
	/**
	 * Arrives as a String here, unlike the int in the detail class.
	 */
	public String test_length;//测量长度
	public String test_time;//实际测量时间
}
