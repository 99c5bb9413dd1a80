/*
 * One task entry with a string id, a name and a finished flag, all set by the constructor.
 */
package com.daltalix.fhrinstruments.bean;

public class TaskInfo {

	public String id;
	public String name;
	public boolean finish;
	
	public TaskInfo(String id,String name,boolean finish) {
		this.id = id;
		this.name = name;
		this.finish = finish;
	}
}
