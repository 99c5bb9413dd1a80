/*
 * Pairs the user id passed to UserInfoReq with one record_id, under a fixed method name that
 * getMethod returns.
 */
package com.daltalix.fhrinstruments.bean.request;

/** 检测详情请求 */
public class LipidDetialReq<T> extends UserInfoReq<T> {
	public static final String METHOD = "jumper.record.bloodFat.getBloodFatDetail";
	public String record_id;

	public LipidDetialReq(int user_id, String record_id) {
		super(user_id);
		this.record_id = record_id;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}
}
