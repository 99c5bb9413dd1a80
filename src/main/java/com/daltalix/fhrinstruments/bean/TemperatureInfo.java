/*
 * ORMLite entity for one temperature entry of a user; the three-argument constructor stamps
 * add_time with the current time from Tools, and the two getters read the hour and minute back out
 * of that string at fixed positions.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.daltalix.fhrinstruments.tools.Tools;

@DatabaseTable
public class TemperatureInfo {

	 @DatabaseField(generatedId=true)
	public int id;
	 @DatabaseField
	public int userId;
	 @DatabaseField
	public double average_value;
	 @DatabaseField
	public Integer temperature_state;//状态（0为数据，1为偶发症状）
	 @DatabaseField
	public String add_time;
	 
	 /**
	  * The empty constructor is what ORMLite uses when it reads rows; add_time then comes from the
	  * table.
	  */
	 public TemperatureInfo(){
		 
	 }
	 
	 public TemperatureInfo(int userid,double average_value,int temperature_state){
		 this.userId = userid;
		 this.average_value = average_value;
		 this.temperature_state = temperature_state;
		 add_time = Tools.getDataString_();
	 }
	 
	 /**
	  * Parses characters 11 to 12 of add_time, so where those characters are "08" it returns 8; a
	  * null or too-short string, or non-digits there, throws.
	  */
	 public int gethours(){
		 return Integer.parseInt(add_time.substring(11, 13));
	 }
	 
	 /**
	  * Parses characters 14 to 15 of add_time in the same way, so "30" there gives 30.
	  */
	 public int getminutes(){
		 return Integer.parseInt(add_time.substring(14, 16));
	 }
}
