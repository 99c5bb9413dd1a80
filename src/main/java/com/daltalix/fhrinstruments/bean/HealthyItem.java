/*
 * Pairs a data string with an integer type code.
 */
package com.daltalix.fhrinstruments.bean;

public class HealthyItem {
	public String data;
	public int type;
}
