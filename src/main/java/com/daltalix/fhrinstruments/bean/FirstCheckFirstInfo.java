package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class FirstCheckFirstInfo implements Serializable{

	// userId	int	用户id
	// pregnantTimes	int	怀孕次数
	// nowBoys	int	现有男孩
	// nowGirls	int	现有女孩
	// marriageYear	int	结婚年限
	// lastMenstruation	String	末次月经
	// firstCheckWeek	int	首次检测周

	private static final long serialVersionUID = 1L;
	public int userId;
	public int pregnantTimes;
	public int nowBoys;
	public int nowGirls;
	public int marriageYear;
	public String lastMenstruation;
	public int firstCheckWeek;
	/**
	 * checkTimes is not in the field list above; it is extra to that table.
	 */
	public int checkTimes;
}
