/*
 * Plain holder of an id, image and video addresses, and content text.
 */
package com.daltalix.fhrinstruments.bean;

//找找宝发现宝
public class FindFHRinfo {

	public int id;
	public String imgUrl;
	public String videoUrl;
	public String content;
}
