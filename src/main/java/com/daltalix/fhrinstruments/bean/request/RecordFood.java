/*
 * ORMLite maps this class to a table of food records, one column per annotated field, with userId
 * tying each row to a user.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RecordFood {

	/**
	 * generatedId lets the database assign id on insert, so callers leave it unset.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public int foodId;
	@DatabaseField
	public int type;
	@DatabaseField
	public String name;
	@DatabaseField
	public String weight;
	@DatabaseField
	public String kcal;
	@DatabaseField
	public String foodImg;
	@DatabaseField
	public int mealsType;
	@DatabaseField
	public long sysTime;
	@DatabaseField
	public String typeName;
	/**
	 * 糖分
	 */
	@DatabaseField
	public String sugarDot;
	@DatabaseField
	public int userId;

}
