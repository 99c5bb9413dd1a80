package com.daltalix.fhrinstruments.bean.response;

/**
 * 任务列表（不检测的原因）
 * 
 *  
 */
public class SpringProblemInfo {

	/**
	 * 问题id
	 */
	public String problem_id;
	/**
	 * 内容
	 */
	public String content;
	/**
	 * 状态，是否默认选中
	 */
	public String status;
}
