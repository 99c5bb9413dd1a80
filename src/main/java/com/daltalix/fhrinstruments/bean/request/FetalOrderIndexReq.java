/*
 * Pairs a user id, passed up to UserInfoReq, with a hospital id under a fixed method name returned
 * by getMethod.
 */
package com.daltalix.fhrinstruments.bean.request;

public class FetalOrderIndexReq<T> extends UserInfoReq<T> {
	public static final String METHOD = "jumper.remote.order.index";
	public int hospital_id;

	public FetalOrderIndexReq(int user_id, int hospital_id) {
		super(user_id);
		this.hospital_id = hospital_id;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}

}
