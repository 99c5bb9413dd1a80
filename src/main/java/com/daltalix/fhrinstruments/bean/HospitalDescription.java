/*
 * One dated description block for a hospital, with an image and content.
 */
package com.daltalix.fhrinstruments.bean;

public class HospitalDescription {
	public String addTime;
	public String imgUrl;
	public String content;
}
