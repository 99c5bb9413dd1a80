/*
 * Carries a user id, contact fields, int codes for province, city and resident type, and string
 * health answers; the constructor assigns all ten arguments to same-named fields without checks.
 */
package com.daltalix.fhrinstruments.bean.request;

public class HasbandSecondReq extends RequestInfoChild {
	public int user_id;
	/**
	 * mobile and phone are two separate fields, each filled from its own argument.
	 */
	public String mobile;
	public int province_id;
	public int city_id;
	public int resident_type;
	public String work_unit;
	public String phone;
	public String disease_history;
	public String smoke;
	public String drinking;

	public HasbandSecondReq(int user_id, String mobile, int province_id, int city_id, int resident_type,
			String work_unit, String phone, String disease_history, String smoke, String drinking) {
		super();
		this.user_id = user_id;
		this.mobile = mobile;
		this.province_id = province_id;
		this.city_id = city_id;
		this.resident_type = resident_type;
		this.work_unit = work_unit;
		this.phone = phone;
		this.disease_history = disease_history;
		this.smoke = smoke;
		this.drinking = drinking;
	}

}
