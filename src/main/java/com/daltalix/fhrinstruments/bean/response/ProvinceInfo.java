/*
 * Province entry that answers BaseCityInfo with province_name as the name, abbrev as PY and id as
 * the id, and holds its cities in city_list; toString also gives the name.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class ProvinceInfo  implements BaseCityInfo{
 
	
	public  String province_name;
	public String abbrev;
	public ArrayList<CityInfo> city_list;
	public int id;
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
	@Override
	public String toString() {
		 
		return province_name;
	}
	 
	
	
	 
	
}
