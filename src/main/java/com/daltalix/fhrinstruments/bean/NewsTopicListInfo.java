/*
 * Pairs one news topic with the list of news items that belong to it.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

public class NewsTopicListInfo {

	public NewsTopicInfo topic;
	public ArrayList<NewsInfo> dataList;
}
