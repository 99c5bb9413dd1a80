/*
 * Eight food group ratios, each kept as a string rather than a number.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FoodRateInfo {//food_ratio
    public String nut;
    public String bean;
    public String grain;
    public String milk;
    public String vegetable;
    public String meat_egg;
    public String fruit;
    public String oil;
}
