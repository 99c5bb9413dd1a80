/*
 * Carries a user id and eleven personal-detail fields; blood type, country, nation, education and
 * ID type are int codes, the rest are strings, and the single constructor sets them all.
 */
package com.daltalix.fhrinstruments.bean.request;

public class HasbandFirstReq extends RequestInfoChild {
	public int user_id;
	public String name;
	public String birthday;
	public int blood_type;
	public int country_id;
	public String job;
	public int nation_id;
	public String height;
	public String weight;
	public int education_id;
	public int ID_type;
	public String ID_no;

	public HasbandFirstReq(int user_id, String name, String birthday, int blood_type, int country_id, String job,
			int nation_id, String height, String weight, int education_id, int iD_type, String iD_no) {
		super();
		this.user_id = user_id;
		this.name = name;
		this.birthday = birthday;
		this.blood_type = blood_type;
		this.country_id = country_id;
		this.job = job;
		this.nation_id = nation_id;
		this.height = height;
		this.weight = weight;
		this.education_id = education_id;
		// The parameters iD_type and iD_no differ from the fields only in case, so these bare
		// assignments still target the fields.
		ID_type = iD_type;
		ID_no = iD_no;
	}

}
