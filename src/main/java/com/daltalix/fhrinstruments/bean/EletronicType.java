/*
 * Plain holder that pairs a numeric id with a name string.
 */
package com.daltalix.fhrinstruments.bean;

public class EletronicType {
	
	public int id;
	public String name;
	
}
