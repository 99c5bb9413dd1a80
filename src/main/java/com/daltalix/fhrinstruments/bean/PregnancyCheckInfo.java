package com.daltalix.fhrinstruments.bean;

/**
 * One check item: its id, name, description and reminder text.
 */
public class PregnancyCheckInfo {

	public int id;//--项目ID
	public String name;//--名称
	public String desc;//--描述
	public String remind;//提醒
}
