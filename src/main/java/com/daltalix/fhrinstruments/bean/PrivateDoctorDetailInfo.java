/*
 * Describes one private doctor offer: buyer count, monthly price as a number and as text, weekly
 * price text, introduction and user comments.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.CommentsInfo;

import java.util.ArrayList;

public class PrivateDoctorDetailInfo {

	public int id;
	public int buy_count;//购买人数
	public float cost;//月价格
	public String cost_month;//月价格原文
	public String cost_week;//周价格原文
	public String desc;//医师简介
	public ArrayList<CommentsInfo> commentList;
}
