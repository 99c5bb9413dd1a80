/*
 * Adds a user_id, left at 0 by the no-argument constructor, for beans that identify a user.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.google.gson.annotations.Expose;

public class UserInfoReq<T> extends RequestInfo<T> {
	@Expose
	public int user_id;

	public UserInfoReq() {
		super();
	}

	public UserInfoReq(int user_id) {
		super();
		this.user_id = user_id;
	}

}
