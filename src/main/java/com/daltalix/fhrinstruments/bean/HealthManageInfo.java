/*
 * Health summary with user image, expected date, examination count, age and a HealthSettingInfo
 * list.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.List;

//健康管理
public class HealthManageInfo {
	
	public String userImg;
	public String expectedDate;
	public int examinationNumbers;
	public List<HealthSettingInfo> settings;
	public int age;
	
}
