/*
 * Plain holder for one home advertisement with a title and web and image addresses.
 */
package com.daltalix.fhrinstruments.bean;

public class HomeAdvertising {
	public int type;// 1为新闻，2为视频,3表示点击广告直接跳转下载指定应用
	public int objId;// type为1时是新闻id不参与逻辑，type为2时是视频id参与逻辑，点击顺序后面的视频。
	public int sort;// 1、2、3广告顺序位置
	public String title;
	public String web_url;
	public String img_url;
}
