/*
 * ORMLite entity for one saved recording result, marked by type as either an auscultation or a
 * fetal-movement result; it stores file paths, the average, movement points as JSON, check state
 * and movement count.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Recorders {
	// id是generatedId
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String path;
	@DatabaseField
	public String addTime;
	@DatabaseField
	public int average;
	@DatabaseField
	public String json;//胎动点
	@DatabaseField
	public int state;// -1未检查 1已检查
	@DatabaseField
	/**0作为听诊结果；1作为胎动结果**/
	public int type;
	@DatabaseField
	public int fetal_move_count;
	@DatabaseField
	public String dataFilePath;
	
	/**
	 * The no-argument constructor lets ORMLite build objects when it reads rows from the table.
	 */
	public Recorders(){
		
	}
	/**
	 * Sets every field except id, which the database generates when the row is inserted.
	 */
	public Recorders(String path,String addTime,int average,String json,int state,int type,int fetal_move_count,String dataFilePath) {
		this.path = path;
		this.addTime = addTime;
		this.average = average;
		this.json = json;
		this.state = state;
		this.type = type;
		this.fetal_move_count = fetal_move_count;
		this.dataFilePath = dataFilePath;
	}
}
