/*
 * Plain holder of a health tool's id, name and integer state.
 */
package com.daltalix.fhrinstruments.bean;

//健康工具
public class HealthToolInfo {
	
	public int id;
	public String name;
	public int state;
}
