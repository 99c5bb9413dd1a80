// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK, not to be had here): a platform's stored account, always empty.
package cn.sharesdk.framework;

public class PlatformDb {
	public String getUserId() {
		return "";
	}
}
