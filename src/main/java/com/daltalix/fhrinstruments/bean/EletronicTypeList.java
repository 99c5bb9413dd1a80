/*
 * Groups a list of EletronicInfo entries under one recordType string.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

public class EletronicTypeList {
	
	public String recordType;
	public ArrayList<EletronicInfo> recordList;
	
}
