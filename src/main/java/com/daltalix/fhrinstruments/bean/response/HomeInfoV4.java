/*
 * Home response with hospital ids, service flags, a price, a notice, a deadline, several page
 * URLs, an appointment id and a banner list.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

public class HomeInfoV4{

	public String timestamp;
	public String moreUrl;
	public String reportUrl;
	public String weightUrl;
    public String archiveUrl;
	public String registerUrl;
	public String consultantTime;
	public String hospitalNewsUrl;
	public int hospitalGroupId;
	public int hospitalId;
	public int bindedBJHHospitalId;
	public boolean valid;
	/**
	 * Kept as a double.
	 */
	public double price;
	public String notice;
	public String deadLine;
	public String hospitalHost;
	public boolean isOpenConsultant;
	public boolean isOpenFree;
	public boolean isOpenRemote;
	public boolean isOpenSchool;
	public boolean isAngelsoundHospital;
	public String birthCertUrl;//出生证明地址
	
	public int jieanState;//接产状态 0:未申请,1:待审核,2:已通过,3:待缴费,4:已关闭,5:已取消,6:已拒绝,7:待评价,8:已完成
	
	public String appointmentId;//预约id
	
	/**
	 * Stays null unless assigned, so callers must check it before iterating.
	 */
	public List< VoListEntity > banners;
	
	
	/**
	 * Declared static, so a banner item can be created without an enclosing HomeInfoV4, unlike the
	 * inner classes of HomeInfo and HomeChannelNews.
	 */
	public static class VoListEntity
	{
		public int objId;
		public int type;
		public String title;
		public String img_url;
		public String web_url;
		public int sort;
	}
}
