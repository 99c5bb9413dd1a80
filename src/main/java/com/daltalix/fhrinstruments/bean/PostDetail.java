/*
 * Holds one forum post as shown in detail: title, type, content, time, author info and avatar,
 * collected flag and image URLs.
 */
package com.daltalix.fhrinstruments.bean;

public class PostDetail {

	public int id;
	public int isCollected;
	public String title;
	public String posttype;
	public String content;
	public String time;
	public String user_info;
	public String user;
	public String user_img_url;
	public String[] imgUrls;
}
