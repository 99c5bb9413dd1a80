/*
 * One report entry made of its id and image URL.
 */
package com.daltalix.fhrinstruments.bean;

public class ReportInfo {

	public int id;
	public String img_url;
}
