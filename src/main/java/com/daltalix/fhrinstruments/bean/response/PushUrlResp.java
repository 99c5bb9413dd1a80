package com.daltalix.fhrinstruments.bean.response;

/**
 * 推送链接地址
 */
public class PushUrlResp {
	/**
	 * 链接地址
	 */
	public String url;
}
