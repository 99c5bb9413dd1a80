// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK, a payment service that can't be had here): the API
// it makes has no WeChat to pay with, so a pay request ends unpaid at once. WeChat answers an app through its pay entry
// screen, which tells the pay screens by the app's pay broadcast; the answer here is that broadcast with resultCode 0
// (not paid), so nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	static final String PAY_RESULT_ACTION = "com.daltalix.payboradCast";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				context.sendBroadcast(new Intent(PAY_RESULT_ACTION).putExtra("resultCode", 0));
				return true;
			}
		};
	}
}
