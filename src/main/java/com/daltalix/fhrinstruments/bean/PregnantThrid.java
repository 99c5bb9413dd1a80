/*
 * Holds the address step of a pregnancy profile: the current contact address and the postpartum
 * recovery address, each kept as city and district ids with their display names, plus work unit
 * and contact phone.
 */
package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class PregnantThrid implements Serializable{

	/**
	 * Fixed version number so serialized copies stay readable while the fields keep a compatible
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	
	public String nowStayAddress;//现通讯地
	public int nowStayCityId;//通讯地市
	public int nowStayDistrictId;//通讯地区
	public String nowStayDistrictName;//通讯地区名称
	public String workUnit;//工作单位
	public String postpartumCultivationAddress;//产后休养地
	public int postpartumCultivationCityId;//产后休养地市
	public int postpartumCultivationDistrictId;//产后休养地区
	public String postpartumCultivationDistrictName;//产后休养区名称
	public String contactPhone;//联系人电话
	public String nowStayCityName;//当前地址市
	public String postpartumCultivationCityName;//休养地市
}
