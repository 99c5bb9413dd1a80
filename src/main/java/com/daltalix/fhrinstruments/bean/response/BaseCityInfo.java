/*
 * Interface for reading an entry's name, getPY text and id; CityInfo implements it.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 城市信息接口
 */
public interface BaseCityInfo {
	String getName();
	String getPY();
	int getId();
}
