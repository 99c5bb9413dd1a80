// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK platform, not to be had here): its name; see Platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

	public static final String NAME = "SinaWeibo";

	public SinaWeibo() {
		super(NAME);
	}
}
