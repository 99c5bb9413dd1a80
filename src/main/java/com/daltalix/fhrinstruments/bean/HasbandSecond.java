package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

/**
 * A fixed version id keeps older serialized copies readable after field changes.
 */
public class HasbandSecond implements Serializable {
	
	// smoke	int	0和1，1吸烟，0不吸烟
	// drinking	int
	// diseaseHistory	String	罗列
	// provinceId	int	省的id
	// provinceName	String
	// cityId	int
	// cityName	String
	// residentType	int	常住类型
	// phone	String	电话
	// mobile	String	手机
	
	private static final long serialVersionUID = 1L;
	public int smoke;
	public int drinking;
	public String diseaseHistory;
	public int provinceId;
	public String provinceName;
	public int cityId;
	public String cityName;
	public int residentType;
	/**
	 * workUnit is not among the keys listed above.
	 */
	public String workUnit;
	public String phone;
	public String mobile;
	
}
