/*
 * Sends one meal's food list for a user: the constructor sets meal type, record type and the
 * inherited user_id, and the food entries are attached afterwards through setData.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealsInfoReq extends UserInfoReq {

	public static final String METHOD = "jumper.weight.diet.setmealsinfo";

	/**
	 * SerializedName makes Gson use snake_case keys for these fields, for example meals_type for
	 * mealsType.
	 */
	@SerializedName(value = "meals_type")
	public String mealsType;
	@SerializedName(value = "record_type")
	public int recordType;

	public List<FoodInfos> data;

	public MealsInfoReq(String mealsType, int recordType, int userId) {
		// This takes the no-argument super path, so user_id is assigned directly below rather than
		// passed up.
		super();
		this.mealsType = mealsType;
		this.recordType = recordType;
		this.user_id = userId;
	}

	public List<FoodInfos> getData() {
		return data;
	}

	public void setData(List<FoodInfos> data) {
		this.data = data;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}

	public static class FoodInfos {
		@SerializedName(value = "food_id")
		public String foodId;
		@SerializedName(value = "food_weight")
		public String foodWeight;

	}
}
