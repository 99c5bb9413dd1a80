/*
 * Home page response combining music, user id, a task flag, an identity code, baby change data,
 * head news and channel news lists, and day, week and period counters.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.util.ArrayList;

/**
 * INFO
 */
public class HomeInfo {

    /**
     * Non-static inner class, so instances need an enclosing HomeInfo; its six fields share names
     * with those in ChannelNews.
     */
    public class HomeHeadNews{
        public int id;
        public String title;
        public String subTitle;
        public String newsUrl;
        public String imageUrl;
        public int praise;
    }
    
    public MusicInfo music;
    public int userId;
    public boolean taskFinished;
    // 当前身份 1- 准妈妈，2-备孕，3-职业，4-准爸爸
    public int  currentIdentity;
    public BabyChangeInfo babyChange;
    public ArrayList<HomeHeadNews> headNews;
    public ArrayList<HomeChannelNews> channelNews;
    public int day;
    public int week;
    public int period;
}
