/*
 * Title, text, image and link for one share action.
 */
package com.daltalix.fhrinstruments.bean.response;

public class ShareBean {
	public String title;
	public String content;
	/**
	 * 分享图片
	 */
	public String images;
	public String url;
}
