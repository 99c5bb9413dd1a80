/*
 * System message entry holding its id, title, push time and content.
 */
package com.daltalix.fhrinstruments.bean.response;

public class PushMsgInfo {
	/**
	 * 系统消息id
	 */
	public int id;
	/**
	 * 标题
	 */
	public String title;
	/**
	 * 推送时间
	 */
	public String push_time;
	/**
	 * 消息内容
	 */
	public String content;
}
