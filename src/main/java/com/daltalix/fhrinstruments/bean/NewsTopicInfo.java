/*
 * Describes one news topic: its id, time added, name, icon and image URLs, and introduction text.
 */
package com.daltalix.fhrinstruments.bean;

public class NewsTopicInfo {

	public int id;
	public String addTime;
	public String topicName;
	public String topicIconUrl;
	public String topicImageUrl;
	public String topicIntroduction;
}
