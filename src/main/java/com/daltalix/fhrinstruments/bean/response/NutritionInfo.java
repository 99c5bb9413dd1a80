package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 营养素
 */
public class NutritionInfo {
    /**
     * One nutrient name and its value, both kept as strings.
     */
    public String element; //饮食元素
    public String value; //该元素值
}
