/*
 * Last recorded weight and blood glucose values, both kept as strings.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 上一次的血糖和体重数据
 */
public class LastDietInfo {
    public String last_weight;
    public String last_blood;
}
