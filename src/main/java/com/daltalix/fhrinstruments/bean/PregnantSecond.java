package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class PregnantSecond implements Serializable{

	/**
	 * The fixed serialVersionUID keeps the stream id stable, so keep field changes compatible.
	 */
	private static final long serialVersionUID = 1L;
	public int cityId;//市ID
	public int provinceId;//省ID
	public String cityName;//市名称
	public String provinceName;//省名称
	public int userId;//用户ID
	public int resident;//常住
	public int residentType;//常住类型
	public int stayYear;//居住时间--年
	public int stayMonth;//居住时间--月
}
