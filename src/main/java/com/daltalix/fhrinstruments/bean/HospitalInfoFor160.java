/*
 * Hospital entry with an id, a level and a name, exposed through ChooseInterface.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

public class HospitalInfoFor160 implements ChooseInterface{

	public int    id;
	public String level;
	public String hosp_name;
	@Override
	public int getId() {
		return id;
	}
	@Override
	public String getName() {
		return hosp_name;
	}
	/**
	 * Returns null for every instance.
	 */
	@Override
	public String getabc() {
		return null;
	}
}
