/*
 * Remote report record; every field, rates and counts included, arrives as a string.
 */
package com.daltalix.fhrinstruments.bean.response;

public class RemoteReportRecorder {
	public String fetalRateJsonUrl;
	public String fetalMoveValue; // 按键发送的次数
	public String fetalRateMediaUrl; // 评分媒体url
	public String addTime;
	public String fetalRateValue; // 云端记录平均胎心值
	public String shareUrl; // 分享链接
}
