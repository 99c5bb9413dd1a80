/*
 * Pairs a hospital id with the user id held by UserInfoReq under a fixed method name.
 */
package com.daltalix.fhrinstruments.bean.request;

public class HospitalSetComon extends UserInfoReq {
	public static final String METHOD = "jumper.hospital.hospital.setcommon";
	public int hospital_id;

	public HospitalSetComon() {
		super();
	}

	/**
	 * Argument order is hospital_id first, then user_id.
	 */
	public HospitalSetComon(int hospital_id, int user_id) {
		super(user_id);
		this.hospital_id = hospital_id;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}

}
