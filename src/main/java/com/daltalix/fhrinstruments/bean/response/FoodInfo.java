package com.daltalix.fhrinstruments.bean.response;

/**
 * 单条食物
 */
public class FoodInfo {
    /**
     * id is a string, not a number, so compare it with equals.
     */
    public String id;   // 食物id
    public String name; // 名称
    public String img;  // 图片
}
