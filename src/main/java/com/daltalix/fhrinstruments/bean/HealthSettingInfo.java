package com.daltalix.fhrinstruments.bean;

//项目
public class HealthSettingInfo {

	public int project;//项目id
	public String testTime; //测试时间
	public String abnormalMsg; //说明
	public String projectName; //项目名字
	/**
	 * recordData is text for every project; callers parse it themselves.
	 */
	public String recordData; //该项目数据
	

}
