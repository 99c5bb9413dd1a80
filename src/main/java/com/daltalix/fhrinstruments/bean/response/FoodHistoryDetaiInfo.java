/*
 * One meal group: a take_food_type code and its food records, each with id, name and picture plus
 * float calorie, weight, carbo, protein and fat values.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

/**
 * @Description: 早中晚
 * 
 */
public class FoodHistoryDetaiInfo {
    public int take_food_type; // 是主食或加餐
    public List<InnerFoodDetailInfo> food_record;

    public class InnerFoodDetailInfo {
        public String food_id;
        public String food_name;
        public String picture_url;
        public float  calorie;
        public float  weight;
        public float  carbo;
        public float  protein;
        public float  fat;
    }
}
