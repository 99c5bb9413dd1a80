/*
 * Requests push content by type and id, optionally with a hospital and a user name.
 */
package com.daltalix.fhrinstruments.bean.request;

/** 获取推送链接 内容**/
public class PushUrlReq extends RequestInfo {
	public int type;// 1文章
	public int hospital_id;
	public String id;
	public String user_name;

	public PushUrlReq(int type, String id, int hospital_id, String user_name) {
		super();
		this.type = type;
		this.id = id;
		this.hospital_id = hospital_id;
		this.user_name = user_name;
	}

	/**
	 * The two-argument form leaves hospital_id at 0 and user_name null.
	 */
	public PushUrlReq(int type, String id) {
		super();
		this.type = type;
		this.id = id;
	}

	public static final String METHOD = "jumper.helper.push.url";

	@Override
	public String getMethod() {
		return METHOD;
	}

}
