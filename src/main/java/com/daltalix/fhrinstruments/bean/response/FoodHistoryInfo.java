/*
 * Daily meal history row: date, week and daily calorie as strings, plus one int for each meal slot
 * and each added slot.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * @Description: 历史进餐记录
 * 
 */
public class FoodHistoryInfo {
    public String date;
    public String pregnant_week;
    public String calorie_daily;
    public int    dinner;     // 是否有饭
    public int    breakfast;
    public int    lunch;
    public int    dinner_add;
    public int    breakfast_add;
    public int    lunch_add;
}
