package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** Waits on the stand-in server's replies and signs a stand-in user in, for the account and Me tab tests. */
public final class MeTestSupport {

	private static final List<ActivityController<?>> OPEN = new ArrayList<>();

	private MeTestSupport() {
	}

	/** Starts the screen as the system does; closeAll() destroys it, so it leaves the app's event bus. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		OPEN.add(controller);
		return controller.get();
	}

	public static void closeAll() {
		for (ActivityController<?> controller : OPEN) {
			controller.pause().stop().destroy();
		}
		OPEN.clear();
	}

	/** Runs the main looper until the condition holds (replies come back on Volley's threads); fails the test if it never does. */
	public static void until(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				ShadowLooper.idleMainLooper();
				return;
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("condition not met in time: " + condition);
	}

	public static ShadowActivity shadow(Activity activity) {
		return (ShadowActivity) Shadow.extract(activity);
	}

	/** Stores the stand-in's user as the logged-in one, as a login does. */
	public static UserInfo signIn(int uid) {
		UserInfo user = new Gson().fromJson(StubServer.store().find("users", "id", uid), UserInfo.class);
		PrefsUtils.putInt(MyApp_.getInstance(), "uid", uid);
		MyApp_.getInstance().saveUserInfo(user);
		return user;
	}
}
