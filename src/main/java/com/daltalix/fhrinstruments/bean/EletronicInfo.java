/*
 * Serializable record of one electronic record entry, holding a user name, a record type name, a
 * test time, a result image and content, an image address, a doctor's advice and an id. The six
 * private fields each have a getter and setter pair. doctorAdvice and id are public fields with no
 * accessors, so callers read and write those two directly.
 */
package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class EletronicInfo implements Serializable{

	/**
	 * Serialized instances stay readable only while this value stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String userName;
	private String recordTypeName;
	public String doctorAdvice;
	private String testTime;
	private String resultImgUrl;
	private String resultContent;
	private String imgUrl;
	public int id;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRecordTypeName() {
		return recordTypeName;
	}

	public void setRecordTypeName(String recordTypeName) {
		this.recordTypeName = recordTypeName;
	}

	public String getTestTime() {
		return testTime;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	public String getResultImgUrl() {
		return resultImgUrl;
	}

	public void setResultImgUrl(String resultImgUrl) {
		this.resultImgUrl = resultImgUrl;
	}

	public String getResultContent() {
		return resultContent;
	}

	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
