/*
 * One push message: title, content, push time and id.
 */
package com.daltalix.fhrinstruments.bean;

public class PushMsgInfo {

	public String title;
	public String content;
	public String push_time;
	public int id;
}
