/*
 * Food search result with name, calorie text, image address and id.
 */
package com.daltalix.fhrinstruments.bean.response;

public class SearchFoodInfo {
	/**
	 * 食物名称
	 */
	public String name;
	/**
	 * 卡路里
	 */
	public String calorie;
	/**
	 * 图片地址
	 */
	public String img;
	/**
	 * 对应id
	 */
	public String id;
}
