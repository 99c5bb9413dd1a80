/*
 * One user question to a doctor: doctor id and name, content, image, time, reply flag and length.
 */
package com.daltalix.fhrinstruments.bean;

public class UserProblemInfo {

	public int doc_id;
	public String doc_name;
	public String content;
	public String img_url;
	public String user_img;//医师头像
	public int isreply;//0 未回复 1已回复
	public int length;
	public String time;//时间
}
