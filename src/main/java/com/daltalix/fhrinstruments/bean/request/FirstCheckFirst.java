/*
 * Carries one user's first-check answers as an int user id plus seven string fields, all filled by
 * the constructor with no parsing or validation.
 */
package com.daltalix.fhrinstruments.bean.request;

public class FirstCheckFirst extends RequestInfoChild {

	public int user_id;
	/**
	 * Dates and counts are held as strings, so callers must format them before construction, and a
	 * null argument stays null.
	 */
	public String last_menstruation;
	public String first_check_week;
	public String pregnant_times;
	public String check_times;
	public String marriage_year;
	public String now_boys;
	public String now_girls;

	public FirstCheckFirst(int user_id, String last_menstruation, String first_check_week, String pregnant_times,
			String check_times, String marriage_year, String now_boys, String now_girls) {
		super();
		this.user_id = user_id;
		this.last_menstruation = last_menstruation;
		this.first_check_week = first_check_week;
		this.pregnant_times = pregnant_times;
		this.check_times = check_times;
		this.marriage_year = marriage_year;
		this.now_boys = now_boys;
		this.now_girls = now_girls;
	}

}
