/*
 * ORMLite table of devices, keyed by an id that the caller supplies.
 */
package com.daltalix.fhrinstruments.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class EquipmentInfo {
	
	@DatabaseField(id=true)
	public int id;
	@DatabaseField
	public String device_no;
	@DatabaseField
	public String name;
	/**
	 * This field is not annotated, so ORMLite neither stores nor reloads add_time, and it exists
	 * only in memory.
	 */
	public String add_time;
	
	public EquipmentInfo(){}
	public EquipmentInfo(int id,String device_no,
			String name,String add_time){
		super();
		this.id = id;
		this.device_no = device_no;
		this.name = name;
		this.add_time = add_time;
	}
	
}
