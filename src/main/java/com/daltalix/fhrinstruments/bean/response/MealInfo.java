package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 血糖七日数据记录
 */
public class MealInfo {
    /**
     * All values arrive as strings, including calories and blood sugar; parse before comparing.
     */
    public String kcal_scheme; //总热量
    public String take_food_type; //进食类型
    public String sugar_point; //血糖
    public String recommend; //备注
    public String meals_type; //商品食物类型
}
