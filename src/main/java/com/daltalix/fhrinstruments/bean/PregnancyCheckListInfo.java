package com.daltalix.fhrinstruments.bean;

/**
 * One check entry per week; checkItems is a single string, not a list.
 */
public class PregnancyCheckListInfo {

	public int id;//--检查ID
	public boolean finish;//检查项是否完成
	public String week;//检查周
	public String checkItems;//检查要项
	public boolean current;//是否为当前周
	public int number;//周期模式
	public boolean tag;//用于判断是否多行
}
