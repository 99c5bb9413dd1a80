/*
 * Plain holder of an id and its fans_number count.
 */
package com.daltalix.fhrinstruments.bean;

public class FansInfo {
	public int id;
	public int fans_number;
}
