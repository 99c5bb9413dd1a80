/*
 * Plain data holder for a record id, a record type and a text value.
 */
package com.daltalix.fhrinstruments.bean.response;

public class DetailInfo {
	public int recordId;
	public int recordType;
	public String recordValue;
}
