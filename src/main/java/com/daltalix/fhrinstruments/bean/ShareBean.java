/*
 * Content for one share action: title, link, images and text.
 */
package com.daltalix.fhrinstruments.bean;

public class ShareBean {

	public String title;
	public String url;
	public String images;
	public String content;
}
