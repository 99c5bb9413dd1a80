/*
 * Holds a title, a resource id and a channel id.
 */
package com.daltalix.fhrinstruments.bean;

public class HomeTitleInfo {

	public HomeTitleInfo() {
	}

	public HomeTitleInfo(String title, int resid, int channId) {
		super();
		this.title = title;
		this.resid = resid;
		// The channId argument is stored in chanelId.
		this.chanelId = channId;
	}

	public String title;
	public int resid;
	public int chanelId;
}
