/*
 * ORMLite table of news channels, keyed by an id that the caller supplies.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class NewsChannelInfo {

	@DatabaseField(id = true)
	public int id;
	@DatabaseField
	public String chanelName;
	@DatabaseField
	public String addTime;

	/**
	 * ORMLite builds rows through this no-arg constructor when reading.
	 */
	public NewsChannelInfo() {
	}

	public NewsChannelInfo(int id, String chanelName, String addTime) {
		super();
		this.id = id;
		this.chanelName = chanelName;
		this.addTime = addTime;
	}
}
