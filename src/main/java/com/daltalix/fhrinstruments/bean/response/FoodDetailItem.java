/*
 * Chart entry pairing a food name with a double percentage and an int stored as colorResId, all
 * set once in the constructor.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * @Description: 数据
 * 
 */
public class FoodDetailItem {
    public String foodName;
    public double percent;
    public int colorResId;
    public FoodDetailItem(String food, double p, int colorRes){
        foodName = food;
        percent = p;
        colorResId = colorRes;
    }
}
