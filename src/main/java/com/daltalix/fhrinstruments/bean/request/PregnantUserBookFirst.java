/*
 * Carries a user id and eight personal fields; the empty constructor leaves every field at 0 or
 * null for callers to fill, while the full one sets them all.
 */
package com.daltalix.fhrinstruments.bean.request;

public class PregnantUserBookFirst extends RequestInfoChild {

	public int user_id;
	public String name;
	public String birthday;
	public String job;
	public int nation_id;
	public int education_id;
	public int ID_type;
	public String ID_no;
	public String mobile;

	public PregnantUserBookFirst() {
		super();
	}

	public PregnantUserBookFirst(int user_id, String name, String birthday, String job, int nation_id,
			int education_id, int iD_type, String iD_no, String mobile) {
		super();
		this.user_id = user_id;
		this.name = name;
		this.birthday = birthday;
		this.job = job;
		this.nation_id = nation_id;
		this.education_id = education_id;
		// iD_type and iD_no differ from the fields by case, so these bare names refer to the
		// fields.
		ID_type = iD_type;
		ID_no = iD_no;
		this.mobile = mobile;
	}

}
