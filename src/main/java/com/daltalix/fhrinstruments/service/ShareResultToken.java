/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<ShareBean> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;

class ShareResultToken extends com.google.gson.reflect.TypeToken<Result<ShareBean>> {
	ShareResultToken(ApiService apiService) {
		super();
	}
}
