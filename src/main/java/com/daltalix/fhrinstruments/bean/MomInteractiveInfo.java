/*
 * One post type's summary, where img_url defaults to an empty string rather than null.
 */
package com.daltalix.fhrinstruments.bean;

//互动专区
public class MomInteractiveInfo {
	
	public String img_url ="";
	public int id;
	public int paticipants;
	public int todayPostNumb;
	public String postTypeName;
	public String newPostTitle;
}
