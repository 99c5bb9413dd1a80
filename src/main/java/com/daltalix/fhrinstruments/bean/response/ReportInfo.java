package com.daltalix.fhrinstruments.bean.response;

/**
 * 报告单图片
 *  
 */
public class ReportInfo {
	/**
	 * 报告单id
	 */
	public int id;
	/**
	 * 图片链接
	 */
	public String img_url;
}
