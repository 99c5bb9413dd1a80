/*
 * One news topic together with the news items under it.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * Description: 新闻专题以及专题下的新闻
 */
public class NewsTopicListInfo {
    public NewsTopicInfo topic;
    public ArrayList<NewsInfo> dataList;
}
