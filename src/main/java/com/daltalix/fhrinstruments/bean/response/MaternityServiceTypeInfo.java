/*
 * Service type with its name, payment and time, all as strings.
 */
package com.daltalix.fhrinstruments.bean.response;

public class MaternityServiceTypeInfo {
    public String pay;
    public String time;
    public String name;
}
