package com.daltalix.fhrinstruments.bean.response;

public class AddFoodInfo {

    /**
     * category_id : 11
     * category_name : 荤菜
     * food_id : 77
     * sugar_point : 0
     * food_name : 粉蒸肉
     * calorie : 270
     * picture_url :
     */
	
    public String category_id;
    public String category_name;
    public String food_id;
    public String sugar_point;
    public String food_name;
    public String calorie;
    public String picture_url;
	
    /**
     * Not part of the sample payload above, so it may stay null.
     */
    public String weight;

}
