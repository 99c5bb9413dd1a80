// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK, a payment service that can't be had here): the API
// it makes has no WeChat to talk to, so sendReq sends nothing and answers false; nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}
		};
	}
}
