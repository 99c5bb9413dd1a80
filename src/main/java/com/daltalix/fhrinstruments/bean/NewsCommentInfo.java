package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

/**
 * Replies nest through childList, each itself a NewsCommentInfo that may hold more.
 */
public class NewsCommentInfo {

	/*** 非基础字段 */
	public String replyUser;// 回复的用户名字
	public boolean collection;// 是否收藏了该评论
	public boolean praiseState;// 是否点赞了

	/*** 基础字段 */
	public int id;// 评论Id
	public int parentId;// 评论的父comment,0说明不是回复而是给本条信息评论的
	public String content;// 内容
	public String addTime;// 添加的时间
	public int isFocusImage;// 是否有图片：0表示没有；1表示有
	public int praiseCount;// 点赞数量
	public SimpleUser user;// 该评论用户信息

	public ArrayList<NewsCommentInfo> childList;// 用来回复的，如果不为null且长度大于0则需要读取出来显示

	/**
	 * Non-static inner class, so it needs an enclosing NewsCommentInfo to be created.
	 */
	public class SimpleUser {
		public int id;// 用户id
		public String nick_name;// 用户名
		public String user_img;// 用户头像地址
	}

}
