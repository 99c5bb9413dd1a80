/*
 * Diet page response holding flags and URLs as strings, doctor advice lines, calorie figures and a
 * list of MealInfo.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 健康饮食
 */
public class HealthDietInfo {
    public String get_report;
    public String has_service;
    public String report_url;
    public String consult_url;
    public String kcal_scheme;
    public String[] doctor_advise;
    public List<MealInfo> meals_info;
    public String has_eat_kcal;
    public String has_sugar_point;
    public String intake_plan_url;
    
    /**
     * Starts meals_info as an empty list so it is non-null by default; doctor_advise gets no
     * default and stays null.
     */
    public HealthDietInfo() {
        meals_info = new ArrayList<MealInfo>();
    }
}
