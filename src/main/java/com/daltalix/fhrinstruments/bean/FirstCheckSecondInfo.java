package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

/**
 * Uses a fixed version id like the other first-check beans.
 */
public class FirstCheckSecondInfo implements Serializable{
	
	// userId	int	用户id
	// drinking	int	饮酒情况
	// smoke	int	吸烟情况
	// chemicalSubstances	String	化学物质接触情况
	// physicsHarmfulSubstances	String	物理有害因素接触情况
	// vaginalBleedingTime	int	阴道流血次数
	// earlyPregnancyMedication	String	孕早期用药情况
	// earlyPregnancyReactionTime	int	孕早期反应时长
	// fetalMoveBeginWeek	int	胎动时周目
	// maternalHistoryId	int[]	母亲病史id
	// maternalHistoryName	String	母亲病史
	
	private static final long serialVersionUID = 1L;
	public int userId;
	public int drinking;
	public int smoke;
	public String chemicalSubstances;
	public String physicsHarmfulSubstances;
	public int vaginalBleedingTime;
	public String earlyPregnancyMedication;
	public int earlyPregnancyReactionTime;
	public int fetalMoveBeginWeek;
	/**
	 * Declared C-style as an int array; it stays null until assigned, so check before reading its
	 * length.
	 */
	public int maternalHistoryId[];
	public String maternalHistoryName;
}
