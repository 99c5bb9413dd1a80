/*
 * ORMLite table with a single stored time string.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FetalRecord {
	
	/**
	 * No field is marked as id, so this table has no ORMLite primary key.
	 */
	@DatabaseField
	public String time;
	
	public FetalRecord(){}
	public FetalRecord(String time){
		super();
		this.time = time;
	}
}
