/*
 * System message with title, content, push time and an int push service type.
 */
package com.daltalix.fhrinstruments.bean.response;

public class SystemMessage {
	public String content;
	public int id;
	/**
	 * 推送时间
	 */
	public String push_time;
	public String title;
	/**
	 * 推送服务类型
	 */
	public int type;
}
