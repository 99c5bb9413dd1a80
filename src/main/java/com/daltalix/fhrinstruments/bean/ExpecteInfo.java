/*
 * ORMLite row in the expecteInfo table that holds one string, with an id the database generates.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "expecteInfo")
public class ExpecteInfo {

	@DatabaseField(generatedId=true)
	public int id;
	@DatabaseField
	public String expecteInfo;
	
	/**
	 * ORMLite uses this no-arg constructor to build rows when reading.
	 */
	public ExpecteInfo(){}
	public ExpecteInfo(String expecteInfo){
		super();
		this.expecteInfo = expecteInfo;
	}
}
