/*
 * Splash screen: once the layout is bound, it waits about three seconds on the UI thread, picks
 * the next screen and finishes itself. The choice depends on two preference ints read through
 * PrefsUtils: the stored version id, compared with the app's current version code, and the stored
 * uid. It also depends on a GUIDEPAGE_SHOW entry in this activity's manifest meta-data. Resume and
 * pause are forwarded to the analytics and push SDKs.
 */
package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_welcome)
public class WecomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep the
		// normal status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		L.d("this is the welcome----");
	}

	/**
	 * The generated subclass calls this after the layout is bound; it only schedules toNext.
	 */
	@AfterViews
	void afterView() {
		toNext();
	}

	/**
	 * 去下一个页面
	 */
	@UiThread(delay = 3000)
	void toNext() {
		// The generated subclass posts toNext to the main thread after a 3000 ms delay, which is
		// how long the splash stays visible.
		L.e("000000000"
				+ PrefsUtils.getInt(this, versionid, 0)
				+ "  "
				+ MyApp_.getInstance().getVersionCode() + "  " + getGuideShow());
		// The guide opens only when the stored version id differs from the current version code
		// and the meta-data says "show". For example, a fresh install reads the default 0, so with
		// version code 5 and "show" the guide opens. The stored id is not written here.
		if (PrefsUtils.getInt(this, versionid, 0) != MyApp_.getInstance()
				.getVersionCode()
				&& getGuideShow()) {
			startActivity(new Intent(this, VerticalGuideActivity_.class));
		} else {
			// A uid of 0, which is also the default when none is saved, opens login with
			// toMain=true; any other value goes straight to the main screen.
			if (PrefsUtils.getInt(this, MyAppInfo.UID, 0) != 0) {
				startActivity(new Intent(this, MainActivity_.class));
			} else {
				startActivity(new Intent(this, LoginActivity_.class).putExtra(
						"toMain", true));
			}
		}
		// Finishing removes the splash from the back stack, so pressing Back on the next screen
		// does not return here.
		finish();
	}

	public static final String versionid = "versionid";

	/**
	 * Resume and pause reports must stay paired so the analytics and push session tracking for
	 * this screen balance.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Background
	protected void checkWifi() {

		String url1 = "http://www.baidu.com";
		String url2 = "http://mg.zzxwifi.com/sdb/common_Portal_apCertificate.action?user=1&pwd=1&id=1&gid=1&wlanusermac=%s&wlanapmac=%s&redir=1&client=android_apk";
		String durl = "http://mg.zzxwifi.com";
		try {
			HttpURLConnection connection = getReposonCode(false, url1);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
				String location = connection.getHeaderField("Location")
						.replace("?", "?&");
				L.d("location" + location);
				if (location.startsWith(durl)) {
					String[] str = location.split("&");
					String pmac = null;
					String umac = null;
					for (int i = 0; i < str.length; i++) {
						if (str[i].startsWith("wlanapmac")) {
							pmac = URLDecoder.decode(
									str[i].replace("wlanapmac=", ""), "utf-8");
						}
						if (str[i].startsWith("wlanusermac")) {
							umac = URLDecoder.decode(
									str[i].replace("wlanusermac=", ""), "utf-8");
						}
					}
					getReposonCode(true, String.format(url2, umac, pmac));
				}
				toNext();
			} else {
				toNext();
			}
		} catch (Exception e) {
			toNext();
		}
	}

	private HttpURLConnection getReposonCode(boolean b, String url)
			throws IOException {
		URL url1 = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) url1
				.openConnection();
		connection.setConnectTimeout(1000);
		connection.setReadTimeout(1000);
		connection.setInstanceFollowRedirects(b);
		L.d("location--->" + connection.getHeaderField("Location"));
		return connection;
	}

	/**
	 * Reads this activity's own manifest meta-data; if the component cannot be found, the
	 * exception is logged and the method returns false.
	 */
	public boolean getGuideShow() {

		boolean guideShow = false;

		try {
			ActivityInfo info = getPackageManager().getActivityInfo(
					getComponentName(), PackageManager.GET_META_DATA);
			String msg = info.metaData.getString("GUIDEPAGE_SHOW");
			// Calling equals on the literal also yields false when the GUIDEPAGE_SHOW key is
			// absent and getString returns null.
			if ("show".equals(msg)) {
				guideShow = true;
			}
			return guideShow;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return false;
	}

}
