/*
 * Holds one meal's type, total calorie and sugar point text, a warning URL and its food records, a
 * list that starts empty.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;
import java.util.List;

public class CurrentMealsInfo {
    public String take_food_type;
    public String calorie;  //总热量
    public String sugar_point;  //总升糖指数
    public List<FoodRecordInfo> food_record = new ArrayList<>();
    public String diet_warning_url;
}
