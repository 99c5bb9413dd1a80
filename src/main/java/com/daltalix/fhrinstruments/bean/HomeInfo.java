/*
 * Aggregate home payload with day, week, period and identity numbers, a task flag, a
 * BabyChangeInfo, lists of channel and head news, and a MusicInfo.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.util.ArrayList;

/**
 * 这是一个总的实体类，包括上面轮播图数据，底下新闻资讯数据
 */
public class HomeInfo {

	public int day;
	public int userId;
	public int week;
	public int period;
	public int currentIdentity;

	public boolean taskFinished;
	public BabyChangeInfo babyChange;
	public ArrayList<HomeChannelNews> channelNews;
	public ArrayList<HomeHeadNews> headNews;
	public MusicInfo music;

	/**
	 * This is a non-static inner class, so each HomeHeadNews belongs to an enclosing HomeInfo
	 * instance.
	 */
	public class HomeHeadNews {
		public String imageUrl; // 新闻的图片
		public String title;
		public String subTitle;
		public String newsUrl;
		public int id;// 新闻id
		public int praise;// 新闻分享量
	}

}
