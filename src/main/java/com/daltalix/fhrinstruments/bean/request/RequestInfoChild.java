/*
 * Adds hospital_id to the serialized fields, while getMethod stays the base null.
 */
package com.daltalix.fhrinstruments.bean.request;

public class RequestInfoChild extends RequestInfo {
	public int hospital_id;
}
