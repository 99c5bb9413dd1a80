/*
 * Holds a consultation request as public fields and offers two filling constructors that differ in
 * which target id they set.
 */
package com.daltalix.fhrinstruments.bean.request;

public class ConsultantRequest extends RequestInfo {

	public int user_id;
	public int major_id;
	public int doctor_id;
	public String content;
	public String file_url;
	public int length;

	public int hospital_id;
	public int free_type;
	public String pay_consult_id;

	public ConsultantRequest() {
		super();
	}

	/**
	 * With eight arguments the third int is stored as doctor_id and free_type is set, while
	 * hospital_id stays 0.
	 */
	public ConsultantRequest(int user_id, int major_id, int doctor_id, String content, String file_url, int length,
			int free_type, String pay_consult_id) {
		super();
		this.user_id = user_id;
		this.major_id = major_id;
		this.doctor_id = doctor_id;
		this.content = content;
		this.file_url = file_url;
		this.length = length;
		this.free_type = free_type;
		this.pay_consult_id = pay_consult_id;
	}

	/**
	 * With seven arguments the third int goes to hospital_id instead, and doctor_id and free_type
	 * stay 0, so the argument count decides what that slot means.
	 */
	public ConsultantRequest(int user_id, int major_id, int hospital_id, String content, String file_url, int length,
			String pay_consult_id) {
		super();
		this.user_id = user_id;
		this.major_id = major_id;
		this.hospital_id = hospital_id;
		this.content = content;
		this.file_url = file_url;
		this.length = length;
		this.pay_consult_id = pay_consult_id;
	}

}
