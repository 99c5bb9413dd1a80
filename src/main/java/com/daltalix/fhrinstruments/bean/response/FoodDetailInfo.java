/*
 * Food detail response with every value kept as a string, plus a nutrition list.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 食物详细信息
 */
public class FoodDetailInfo {
    public String        id;     // 食物id
    public String        img;    // 食物图片
    public String        name;   // 食物名字
    public String        calorie;  // 热量
    public String        diet_people; //适合人群
    public String        description; //描述
    public String        sugar_level; // 血糖值
    public String        compare_img; //对比图
    /**
     * Starts as an empty list, so it can be iterated before anything is added, unless something
     * later assigns null.
     */
    public List<NutritionInfo> nutrition = new ArrayList<NutritionInfo>();
}
