/*
 * Carries a user id and nine string answers about early pregnancy history and exposures; the
 * constructor assigns each argument to the field of the same name and does no checking.
 */
package com.daltalix.fhrinstruments.bean.request;

public class FirstCheckSecond extends RequestInfoChild {

	public int user_id;
	/**
	 * This is a single string rather than a list, so any encoding of several values is up to the
	 * caller.
	 */
	public String maternal_history_id;
	public String early_pregnancy_reaction_time;
	public String vaginal_bleeding_time;
	public String fetal_move_begin_week;
	public String early_pregnancy_medication;
	public String physics_harmful_substances;
	public String chemical_substances;
	/**
	 * smoke and drinking are strings, not booleans, and whatever text the caller passes is stored
	 * as is.
	 */
	public String smoke;
	public String drinking;

	public FirstCheckSecond(int user_id, String maternal_history_id, String early_pregnancy_reaction_time,
			String vaginal_bleeding_time, String fetal_move_begin_week, String early_pregnancy_medication,
			String physics_harmful_substances, String chemical_substances, String smoke, String drinking) {
		super();
		this.user_id = user_id;
		this.maternal_history_id = maternal_history_id;
		this.early_pregnancy_reaction_time = early_pregnancy_reaction_time;
		this.vaginal_bleeding_time = vaginal_bleeding_time;
		this.fetal_move_begin_week = fetal_move_begin_week;
		this.early_pregnancy_medication = early_pregnancy_medication;
		this.physics_harmful_substances = physics_harmful_substances;
		this.chemical_substances = chemical_substances;
		this.smoke = smoke;
		this.drinking = drinking;
	}

}
