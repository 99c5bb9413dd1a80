// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK's share screen, not to be had here): collects the share
// content; show() reports to the callback that the chosen platform is not available.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

	private String platform;
	private boolean silent;
	private PlatformActionListener callback;
	private final Platform.ShareParams params = new Platform.ShareParams();

	public void setNotification(int icon, String title) {
	}

	public void setAddress(String address) {
	}

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setImagePath(String imagePath) {
	}

	public void setUrl(String url) {
		params.setUrl(url);
	}

	public void setSite(String site) {
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/**
	 * Opens no share screen and ignores silent; the named platform just reports an error to the
	 * callback, where the library shows its share menu.
	 */
	public void show(Context context) {
		Platform target = ShareSDK.getPlatform(context, platform);
		target.setPlatformActionListener(callback);
		target.share(params);
	}
}
