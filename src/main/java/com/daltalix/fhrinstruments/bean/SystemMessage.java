/*
 * One system message: title, content, push time, id and type.
 */
package com.daltalix.fhrinstruments.bean;

public class SystemMessage {

	public String title;
	public String content;
	public String push_time;
	public int id;
	public int type;

}
