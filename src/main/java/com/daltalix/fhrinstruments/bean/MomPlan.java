/*
 * Pairs a list of DiaryInfo plan entries with a list of TaskInfo tasks.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.DiaryInfo;

import java.util.List;

//妈妈日记
public class MomPlan {
	
	public List<DiaryInfo> voPregnantPlan;
	public List<TaskInfo> pregnantTaskList;
}
