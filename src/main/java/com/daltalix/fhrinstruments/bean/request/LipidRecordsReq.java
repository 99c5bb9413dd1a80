/*
 * Paged list request whose method name comes from the caller and whose Gson writes only the
 * @Expose paging fields.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class LipidRecordsReq<T> extends UserInfoReq<T> {

	/**
	 * 检测时间
	 */
	public static final String METHOD_BLOOD_FAT_TIME = "jumper.record.bloodFat.getBloodFatTimeList";

	/**
	 * 历史纪录
	 */
	public static final String METHOD_BLOOD_FAT_HISTORY = "jumper.record.bloodFat.getBloodFatHistoryList";

	private String method;

	public LipidRecordsReq(int user_id, String method) {
		super(user_id);
		this.method = method;
	}

	@Override
	public String getMethod() {
		return method;
	}

	@Expose
	private int page_now;
	@Expose
	private int page_size = 10;

	/**
	 * 页数
	 * 
	 * @param page_now
	 */
	public void setPageNow(int page_now) {
		this.page_now = page_now;
	}

	@Override
	public Gson getGson() {
		// Each call builds a new Gson that skips every field without @Expose, inherited fields
		// included.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}

}
