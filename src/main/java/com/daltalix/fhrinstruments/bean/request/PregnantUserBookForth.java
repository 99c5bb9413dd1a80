/*
 * Carries a user id with menstrual and history data: menstruation is an int code, the history ids
 * are strings, and either the empty or the full constructor fills the six fields.
 */
package com.daltalix.fhrinstruments.bean.request;

public class PregnantUserBookForth extends RequestInfoChild {

	public int user_id;
	public String menarche;
	public String week;
	public int menstruation;
	public String past_history_id;
	public String genetic_history_id;

	public PregnantUserBookForth() {
		super();
	}

	public PregnantUserBookForth(int user_id, String menarche, String week, int menstruation, String past_history_id,
			String genetic_history_id) {
		super();
		this.user_id = user_id;
		this.menarche = menarche;
		this.week = week;
		this.menstruation = menstruation;
		this.past_history_id = past_history_id;
		this.genetic_history_id = genetic_history_id;
	}

}
