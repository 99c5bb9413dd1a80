// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK platform, not to be had here): its name; see Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

	public static final String NAME = "Wechat";

	public Wechat() {
		super(NAME);
	}
}
