/*
 * ORMLite table of news items keyed by the news id, with title, counts, flags and addresses.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/*** 孕妈资讯--表 */
@DatabaseTable
public class NewsInfo {

	@DatabaseField(id = true)
	public int id;
	@DatabaseField
	public String title;
	@DatabaseField
	public String addTime;
	@DatabaseField
	public int countComment;
	@DatabaseField
	public int shareCount;
	@DatabaseField
	public boolean isClick;
	@DatabaseField
	public String imageUrl;
	@DatabaseField
	public String chanelName;
	@DatabaseField
	public String newsUrl;
	@DatabaseField
	public boolean isImage;
	@DatabaseField
	public boolean collection;
	/**
	 * isVideo is the only field without DatabaseField, so it is never stored and reads back false.
	 */
	public boolean isVideo;

}
