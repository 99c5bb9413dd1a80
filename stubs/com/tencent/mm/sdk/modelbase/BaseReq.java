// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (WeChat SDK, not to be had here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
