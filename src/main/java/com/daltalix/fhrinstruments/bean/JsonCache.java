/*
 * ORMLite table that caches a JSON result string, keyed by its request URL.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

//保存json结果实体
@DatabaseTable
public class JsonCache {

	/**
	 * The URL is the primary key, so each URL maps to at most one cached row.
	 */
	@DatabaseField(id = true)
	public String reqestUrl;
	@DatabaseField
	public String jsonResult;

	public JsonCache() {
	}

	public JsonCache(String requestUrl, String jsonResult) {
		super();
		this.reqestUrl = requestUrl;
		this.jsonResult = jsonResult;
	}
}
