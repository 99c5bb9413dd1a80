package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class FirstCheckThirdInfo implements Serializable{
	
	// userId	int	用户id
	// physicalBurden	int	体重增加
	// prepregnancyWeight	int	孕前体重
	// currentWeight	int	现有体重
	// height	int	身高
	// bloodPress	String	血压
	
	private static final long serialVersionUID = 1L;
	public int userId;
	public int physicalBurden;
	/**
	 * Weights and height are ints, so fractional values cannot be held.
	 */
	public int prepregnancyWeight;
	public int currentWeight;
	public int height;
	public String bloodPress;
}
