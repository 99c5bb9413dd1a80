/*
 * Carries one blood-fat entry for a user under a fixed method name; user_id goes to UserInfoReq,
 * while the five lipid values and record_id are kept as strings and copied unchanged.
 */
package com.daltalix.fhrinstruments.bean.request;

public class LipidAdd<T> extends UserInfoReq<T> {

	public static final String METHOD = "jumper.record.bloodFat.addBloodFat";

	public String hdl;
	public String chol;
	public String trig;
	public String ldl;
	public String chol_hdl;
	public String record_id;

	public LipidAdd(int user_id, String hdl, String chol, String trig, String ldl, String chol_hdl, String record_id) {
		super(user_id);
		this.hdl = hdl;
		this.chol = chol;
		this.trig = trig;
		this.ldl = ldl;
		this.chol_hdl = chol_hdl;
		this.record_id = record_id;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}
}
