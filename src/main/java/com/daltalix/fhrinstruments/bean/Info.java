/*
 * Pairs a msgbox string with an integer msg code.
 */
package com.daltalix.fhrinstruments.bean;

public class Info {
	
	public String msgbox;
	public int msg;
}
