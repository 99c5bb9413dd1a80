/*
 * One item with content text and a title.
 */
package com.daltalix.fhrinstruments.bean;

//妈妈每周的发育item
public class MomChangeItemInfo {
	
	public String content;
	public String title;
}
