/*
 * One added food with name, picture, weight, calorie, category and sugar point, all stored as
 * strings.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * @Description: 添加的食物
 */
public class FoodRecordInfo {
    public String food_name;
    public String picture_url;
    public String weight;
    public String food_id;
    public String calorie;
    public String category_id;
    public String category_name;
    public String sugar_point;
}
