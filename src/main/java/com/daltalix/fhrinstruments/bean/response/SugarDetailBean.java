/*
 * Blood sugar entry; its only constructor sets add_time and average_value, leaving id, status and
 * test_time_state null until assigned.
 */
package com.daltalix.fhrinstruments.bean.response;

public class SugarDetailBean {
	public String  id ;
	/**
	 * 添加时间
	 */
	public String add_time;
	/**
	 * 空腹血糖参考值
	 */
	public String average_value;
	/**
	 * 测量时间点
	 */
	public String status;
	public String  test_time_state ;
	
	public SugarDetailBean(String add_time, String average_value) {
		super();
		this.add_time = add_time;
		this.average_value = average_value;
	}
	 
	 

}
