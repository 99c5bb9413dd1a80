package com.daltalix.fhrinstruments.bean.response;

/**
 * 尿检查类型
 */
public class UrineCheckTimeInfo {
	/**
	 * 尿ID
	 */
	public int id;
	/**
	 * 录入时间
	 */
	public String addTime;

	/**
	 * 检查类型
	 */
	public int threeType;

	/**
	 * 是否异常
	 */
	public int isException;

}
