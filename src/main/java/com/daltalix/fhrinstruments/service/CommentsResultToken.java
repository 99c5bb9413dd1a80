/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<CommentsInfo> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommentsResultToken extends com.google.gson.reflect.TypeToken<Result<CommentsInfo>> {
	CommentsResultToken(ApiService apiService) {
		super();
	}
}
