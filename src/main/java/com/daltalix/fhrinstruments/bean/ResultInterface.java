/*
 * Three checks a result type can offer on whether it or its data is null or empty.
 */
package com.daltalix.fhrinstruments.bean;

public interface ResultInterface {
	
	public boolean isDataNull();

    public boolean isNull();

    public boolean isEmpty();
}
