/*
 * Temperature reading kept as an ORMLite row, with a list of date and value chart points held
 * alongside it.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

@DatabaseTable
public class TemperatureInfo {

	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public int userId;
	@DatabaseField
	public double average_value;
	@DatabaseField
	/**
	 * 测量时间点
	 */
	public Integer temperature_state;

	@DatabaseField
	/**
	 * 录入时间
	 */
	public String add_time;
	/**
	 * No DatabaseField, so the chart points are not stored in the table.
	 */
	public ArrayList<TemperaInfo> chartList;

	public TemperatureInfo() {

	}

	/**
	 * add_time is stamped with DensityUtil.getCurrentTime, so it records when the object was
	 * built.
	 */
	public TemperatureInfo(int userId, double average_value, int temperature_state) {
		super();
		this.userId = userId;
		this.average_value = average_value;
		this.temperature_state = temperature_state;
		this.add_time = DensityUtil.getCurrentTime();

	}

	/**
	 * Non-static inner class, so each instance needs an enclosing TemperatureInfo to be created.
	 */
	public class TemperaInfo {

		public TemperaInfo() {
			super();
		}

		public String date; // 时间
		public float value; // 值

	}

}
