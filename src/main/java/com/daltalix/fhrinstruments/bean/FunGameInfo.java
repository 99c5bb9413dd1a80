/*
 * Holds a single url string and nothing else.
 */
package com.daltalix.fhrinstruments.bean;

public class FunGameInfo {
	
	public String url;
}
