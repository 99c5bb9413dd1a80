/*
 * Carries a user id with residence codes and stay duration; three constructors let a caller set
 * nothing, everything, or everything except the stay fields.
 */
package com.daltalix.fhrinstruments.bean.request;

public class PregnantUserBookSecond extends RequestInfoChild {

	public int user_id;
	public int province_id;
	public int city_id;
	public int resident_type;
	public int resident;
	public String stay_year;
	public String stay_month;

	public PregnantUserBookSecond() {
		super();
	}

	public PregnantUserBookSecond(int user_id, int province_id, int city_id, int resident_type, int resident,
			String stay_year, String stay_month) {
		super();
		this.user_id = user_id;
		this.province_id = province_id;
		this.city_id = city_id;
		this.resident_type = resident_type;
		this.resident = resident;
		this.stay_year = stay_year;
		this.stay_month = stay_month;
	}

	/**
	 * Sets the five int fields only, so stay_year and stay_month remain null.
	 */
	public PregnantUserBookSecond(int user_id, int province_id, int city_id, int resident_type, int resident) {
		super();
		this.user_id = user_id;
		this.province_id = province_id;
		this.city_id = city_id;
		this.resident_type = resident_type;
		this.resident = resident;
	}

}
