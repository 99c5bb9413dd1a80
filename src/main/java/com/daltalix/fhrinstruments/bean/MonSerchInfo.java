/*
 * One search result post with its author, browse count and add time.
 */
package com.daltalix.fhrinstruments.bean;

public class MonSerchInfo {

	public int id;
	public String title;
	public String content;
	public int userId;
	public String userName;
	public int browserNumber;
	public String addTime;
}
