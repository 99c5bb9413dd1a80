/*
 * One home message with id, title, week, day, type, content and image.
 */
package com.daltalix.fhrinstruments.bean;

public class HomeMessageList {

	public int id;
	public String title;
	public int week;
	public int day;
	public int type;
	public String content;
	public String img_url;
}
