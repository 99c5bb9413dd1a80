/*
 * Carries a user id, an int physical_burden and four measurement strings, and the constructor
 * copies all six arguments into the public fields.
 */
package com.daltalix.fhrinstruments.bean.request;

public class FirstCheckThird extends RequestInfoChild {

	public int user_id;
	public int physical_burden;
	/**
	 * Weight, height and blood pressure stay strings, so their units and format come from the
	 * caller.
	 */
	public String prepregnancy_weight;
	public String current_weight;
	public String height;
	public String blood_press;

	public FirstCheckThird(int user_id, int physical_burden, String prepregnancy_weight, String current_weight,
			String height, String blood_press) {
		super();
		this.user_id = user_id;
		this.physical_burden = physical_burden;
		this.prepregnancy_weight = prepregnancy_weight;
		this.current_weight = current_weight;
		this.height = height;
		this.blood_press = blood_press;
	}

}
