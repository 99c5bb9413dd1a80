/*
 * One home channel with its id, its name, a sub-news count and a list of ChannelNews entries.
 * ChannelNews is a non-static inner class, so each instance is tied to an enclosing
 * HomeChannelNews object.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

public class HomeChannelNews {
	public int subNum;// 子新闻数量
	public int channelId;
	public String channelName;

	public ArrayList<ChannelNews> channelNews;

	public class ChannelNews {
		public String subTitle;
		public String title;
		public String type;
		public String from;// 来源
		public String imageUrl;
		public String fromLogoUrl;// 信息来源的图片
		public String timeAgo;// 发布的时间

		public int channelid;// 栏目id,0为轮播图
		public int id;// 新闻id
		public int newsId;
		public int praise;
		public String newsUrl;
		public boolean isVideo;

		/**
		 * This debug text leaves out type, newsId and isVideo.
		 */
		@Override
		public String toString() {
			return "ChannelNews [id=" + id + ", title=" + title + ", subTitle=" + subTitle + ", newsUrl=" + newsUrl
					+ ", imageUrl=" + imageUrl + ", praise=" + praise + ", from=" + from + ", fromLogoUrl=" + fromLogoUrl + ", timeAgo="
					+ timeAgo + ", channelid=" + channelid + "]";
		}

	}

}
