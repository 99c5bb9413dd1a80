/*
 * Id and name pair for one record type.
 */
package com.daltalix.fhrinstruments.bean.response;

public class EletronicType {
    public int id;
    public String name;
}
