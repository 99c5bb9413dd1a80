/*
 * Hospital entry with connection and price fields, exposed through ChooseInterface.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

public class HospitalInfo implements ChooseInterface{
	
	
	public int id;
	public int hospitalId;
	public String hospitalName;
	public String host;
	public String port;
	public String price;
	public String add_time;
	@Override
	public String getabc() {
		// Returns null for every instance.
		return null;
	}

	@Override
	public int getId() {
		return hospitalId;
	}

	@Override
	public String getName() {
		return hospitalName;
	}
	
}
