package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class PregnantFourth implements Serializable{

	private static final long serialVersionUID = 1L;
	public int menarche;//初潮
	public int menstruation;//经期
	public int week;//周期
	/**
	 * The id arrays and the name strings are separate fields and are not kept in step here.
	 */
	public int[] geneticHistoryIds;//遗传史ID list[]
	public int[] pastHistoryIds;//既往史ID list[]
	public String geneticHistory;//遗传史
	public String pastHistory;//既往史
}
