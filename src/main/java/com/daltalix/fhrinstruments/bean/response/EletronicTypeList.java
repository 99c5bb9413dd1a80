/*
 * Groups EletronicInfo records under one record type label.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class EletronicTypeList {
    public String recordType;
    public ArrayList<EletronicInfo> recordList;
}
