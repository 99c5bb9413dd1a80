package com.daltalix.fhrinstruments.bean;

/**
 * First part of the pregnancy record; each id is stored beside its display name.
 */
public class PregnantFirst {

	public int userId;//用户ID
	public int idtype;//证件类型
	public String idno;//证件号
	public String name;//姓名
	public String mobile;//手机号
	public String job;//职业
	public String educationName;//学历名称
	public int nationId;//民族ID
	public int educationId;//学历ID
	public String nationName;//民族
	public String birthday;
}
