/*
 * Common getters for choosable entries: name, getabc text and id; CountryInfo implements it.
 */
package com.daltalix.fhrinstruments.bean.response;

public interface ChooseInterface {
	String getName();
	String getabc();
	int getId();
}
