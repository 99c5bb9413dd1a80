/*
 * Channel with id, subNum, name and a list of ChannelNews items. ChannelNews is a non-static inner
 * class, so creating an item needs an enclosing HomeChannelNews instance.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class HomeChannelNews{
    public int channelId;
	public  int subNum;
	public String channelName;
	public ArrayList<ChannelNews> channelNews;
	public class ChannelNews {
	   /**
	    * The text includes id through channelid only; isVideo, type and newsId never appear in it.
	    */
	   @Override
	    public String toString() {
	        return "ChannelNews [id=" + id + ", title=" + title + ", subTitle=" + subTitle + ", newsUrl=" + newsUrl
	                + ", imageUrl=" + imageUrl + ", praise=" + praise + ", from=" + from + ", fromLogoUrl="
	                + fromLogoUrl + ", timeAgo=" + timeAgo + ", channelid=" + channelid + "]";
	    }
        public int id;
        public String title;
        public String subTitle;
        public String newsUrl;
        public String imageUrl;
        public int praise;
        public String from;
        public String fromLogoUrl;
        public String timeAgo;
        public int channelid;
        public boolean isVideo;
        public String  type;
        public int    newsId;      //被收藏信息ID
    }
}
