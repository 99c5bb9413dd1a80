/*
 * Pregnancy task list paired with the plan's diary entries.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

/**
 * Description: 孕妈完成列表
 */
public class MomPlan {
    public List<TaskInfo> pregnantTaskList;
    public List<DiaryInfo> voPregnantPlan;
}
