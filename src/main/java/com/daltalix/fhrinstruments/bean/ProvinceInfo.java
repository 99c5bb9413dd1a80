/*
 * Represents one province with its cities and implements BaseCityInfo, so it can be used wherever
 * that interface is expected, with name, initial letter and id read through it.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.BaseCityInfo;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.CityInfo;

import java.util.ArrayList;

public class ProvinceInfo implements BaseCityInfo{

	public int id;
	public String abbrev;//首字母
	public String province_name;
	public ArrayList<CityInfo> city_list;
	
	@Override
	public String getName() {
		return province_name;
	}

	@Override
	public String getPY() {
		return abbrev;
	}
	@Override
	public int getId() {
		return id;
	}

	/**
	 * Returns the province name, so anything that turns the object into text shows that name.
	 */
	@Override
	public String toString() {
		return province_name;
	}
}
