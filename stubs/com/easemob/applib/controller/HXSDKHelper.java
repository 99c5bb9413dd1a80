// Stand-in for com.easemob.applib.controller.HXSDKHelper (Easemob demo helper, not to be had here): there is no chat
// connection whose events could be held back, so notifyForRecevingEvents has nothing to release.
package com.easemob.applib.controller;

public class HXSDKHelper {

	private static final HXSDKHelper INSTANCE = new HXSDKHelper();

	public static HXSDKHelper getInstance() {
		return INSTANCE;
	}

	public void notifyForRecevingEvents() {
	}
}
