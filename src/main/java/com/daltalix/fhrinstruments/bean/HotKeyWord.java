/*
 * One search keyword with its content, add time and search volume.
 */
package com.daltalix.fhrinstruments.bean;

public class HotKeyWord {
	
	public int id;
	public String content;
	public String addTime;
	public int searchVolume;
	
}
