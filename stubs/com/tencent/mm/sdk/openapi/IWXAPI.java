// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat SDK, not to be had here).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}
