/*
 * Reply to a post: post id, replier name and image, time, replied-to user, text, image and an int
 * status.
 */
package com.daltalix.fhrinstruments.bean.response;

public class ReplyMessage {
	public int id;
	/**
	 * 文章id
	 */
	public int postId;
	/**
	 * 回复者名字
	 */
	public String replyUserName;
	/**
	 * 回复者图片
	 */
	public String replyUserImg;
	/**
	 * 回复时间
	 */
	public String replyTime;
	/**
	 * 被回复者
	 */
	public String userName;
	/**
	 * 回复内容
	 */
	public String replyContent;
	/**
	 * 回复状态
	 */
	public int status;
	public String replyImgUrl;
}
