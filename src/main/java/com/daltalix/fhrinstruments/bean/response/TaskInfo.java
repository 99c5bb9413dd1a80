/*
 * Task entry whose id, name and finish flag are all set by its single constructor.
 */
package com.daltalix.fhrinstruments.bean.response;

public class TaskInfo {
	/**
	 * 任务ID
	 */
	public String id;
	/**
	 * 任务名称
	 */
	public String name;
	/**
	 * 完成状态 true为完成
	 */
	public boolean finish;
	
	
	
	public TaskInfo(String id, String name,boolean finish) {
		super();
		this.id = id;
		this.name = name;
		this.finish=finish;
	}
	
	
}
