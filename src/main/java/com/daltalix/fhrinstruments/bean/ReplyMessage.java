/*
 * One reply notice: who replied, what was said and when, replier avatar and name, image, status
 * and post id.
 */
package com.daltalix.fhrinstruments.bean;

public class ReplyMessage {

	public int id;
	public String userName;
	public String replyContent;
	public String replyTime;
	public String replyUserImg;
	public String replyUserName;
	public String replyImgUrl;
	public int status;
	public int postId;
}
