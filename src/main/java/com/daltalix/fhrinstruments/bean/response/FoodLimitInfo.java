/*
 * Id and name pair, both kept as strings.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FoodLimitInfo {
    public String id;
    public String name;
}
