package com.daltalix.fhrinstruments.bean.response;

/**
 * 单一目标信息
 *  
 *
 */
public class SingleItemInfo {
	/**
	 * 对应类型，血糖 血压 尿酸
	 */
	public int type;
	/**
	 * 血糖，血压，尿酸对应id
	 */
	public String blood_id;
	/**
	 * 检测类型前，早，午，晚，平
	 */
	public String sugar_know;
	/**
	 * 检测日期
	 */
	public String test_date;
	/**
	 * 系统时间
	 */
	public String system_time;
	/**
	 * 任务列表（不检测的原因）
	 */
	public int problem_id;
	/**
	 * 详情
	 */
	public String url;
	/**
	 * 是否在此日期下已填写提交
	 */
	public boolean commitSuccess;
	/**
	 * 点击查血糖详情返回标记
	 */
	public int flag;
	/**
	 * success and commitSuccess are separate flags, and nothing here keeps them in step.
	 */
	public boolean success;
	public int shareCount;
}
