/*
 * Plain holder for a doctor registration order: the single constructor copies its eight arguments
 * into same-named public fields, with no checks or defaults.
 */
package com.daltalix.fhrinstruments.bean.request;

/** 医生挂号订单 */
public class DocRegistOrderRequestInfo extends RequestInfo {
	public int user_id;
	public int hosp_id;
	public int dep_id;
	public int doctor_id;
	/**
	 * detlid is kept as a string while the other ids are ints.
	 */
	public String detlid;
	public String doctor_expect;// 擅长领域
	public String doctor_image;
	public String title;

	public DocRegistOrderRequestInfo(int user_id, int hosp_id, int dep_id, int doctor_id, String detlid,
			String doctor_expect, String doctor_image, String title) {
		super();
		this.user_id = user_id;
		this.hosp_id = hosp_id;
		this.dep_id = dep_id;
		this.doctor_id = doctor_id;
		this.detlid = detlid;
		this.doctor_expect = doctor_expect;
		this.doctor_image = doctor_image;
		this.title = title;
	}
}
