package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.BluetoothLeService;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Waits on the stand-in server's replies and signs a stand-in user in, for the account and Me tab tests. */
public final class MeTestSupport {

	private static final List<ActivityController<?>> OPEN = new ArrayList<>();
	/** Opened screens that another one covers: paused and stopped, as the system leaves them. */
	private static final Set<ActivityController<?>> COVERED = new HashSet<>();

	private MeTestSupport() {
	}

	/**
	 * Starts the screen as the system does, over the one opened before, which is paused and stopped (off the app's
	 * event bus) until the new one finishes or Back leaves it; closeAll() destroys them all.
	 */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		dropFinished();
		ActivityController<?> below = OPEN.isEmpty() ? null : OPEN.get(OPEN.size() - 1);
		boolean cover = below != null && COVERED.add(below);
		if (cover) {
			below.pause();
		}
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		if (cover) {
			below.stop();
		}
		OPEN.add(controller);
		return controller.get();
	}

	/** Presses the Back key on the screens over the given one, as a user returns to it; each must finish on Back. */
	public static void backTo(Activity screen) {
		settle();
		while (OPEN.get(OPEN.size() - 1).get() != screen) {
			Activity top = OPEN.get(OPEN.size() - 1).get();
			uncovered(top.getWindow().getDecorView(), top);
			// the Back key goes down and up through the screen's window, as the phone sends it
			View window = top.getWindow().getDecorView();
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			ShadowLooper.idleMainLooper();
			if (!top.isFinishing()) {
				throw new AssertionError(top + " stays on Back");
			}
			settle();
		}
		// a screen that asks again as it resumes is used once that reply is in, as a user waits for it
		until(MeTestSupport::answered);
	}

	/** The system destroys the screens that finished; the one left on top, if covered before, restarts and resumes. */
	private static void settle() {
		dropFinished();
		ActivityController<?> top = OPEN.isEmpty() ? null : OPEN.get(OPEN.size() - 1);
		if (top != null && COVERED.remove(top)) {
			top.restart().resume();
			ShadowLooper.idleMainLooper();
		}
	}

	private static void dropFinished() {
		for (Iterator<ActivityController<?>> it = OPEN.iterator(); it.hasNext();) {
			ActivityController<?> controller = it.next();
			if (controller.get().isFinishing()) {
				it.remove();
				close(controller);
			}
		}
	}

	private static void close(ActivityController<?> controller) {
		if (!COVERED.remove(controller)) {
			controller.pause().stop();
		}
		controller.destroy();
	}

	/**
	 * Closes the opened screens and drops the app's requests still in flight, so no late reply reaches the next test's app;
	 * the image cache goes too, as the next test's stand-in starts again and hands out the same addresses.
	 */
	public static void closeAll() {
		for (ActivityController<?> controller : OPEN) {
			close(controller);
		}
		OPEN.clear();
		MyApp app = MyApp_.getInstance();
		if (app != null && app.requestQueue != null) {
			app.requestQueue.cancelAll(request -> true);
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
		}
	}

	/** Whether every request the app sent has had its reply handed on (Volley drops a request once it has). */
	public static boolean answered() {
		int[] open = {0};
		MyApp_.getInstance().requestQueue.cancelAll(request -> {
			open[0]++;
			return false;
		});
		return open[0] == 0;
	}

	/** Runs the main looper until the condition holds (replies come back on Volley's threads); fails the test if it never does. */
	public static void until(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			settle();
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

	/** Switches Bluetooth LE on and binds the app's own BLE service, as a phone with a meter in reach has them; returns the adapter. */
	public static BluetoothAdapter bluetoothOn() {
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		Shadows.shadowOf(adapter).setEnabled(true);
		BluetoothLeService leService = Robolectric.setupService(BluetoothLeService.class);
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
				leService.onBind(new Intent()));
		return adapter;
	}

	/**
	 * Taps the view as a finger does on a phone (robolectric.properties: w360dp-h640dp): scrolled into sight as a
	 * scroll view lets a user do, a touch (down, up) goes through its window at the view's centre. A view that isn't
	 * shown, is laid out at 0 px, lies off the screen, under another view that takes the touch or under a dialog of its
	 * screen (still up once the replies in flight are in) is refused.
	 */
	public static void tap(View view) {
		touch(view, 0);
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row at the adapter's position as a finger does: the row must take the touch as tap() asks. */
	public static void tapItem(AdapterView<?> list, int position) {
		touch(row(list, position), 0);
		// a list shows the row pressed for a moment, then clicks it
		ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration() + 10, TimeUnit.MILLISECONDS);
	}

	/** Holds a finger on the row at the adapter's position until the list takes it as a long press. */
	public static void longPressItem(AdapterView<?> list, int position) {
		touch(row(list, position), ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 10);
		ShadowLooper.idleMainLooper();
	}

	private static View row(AdapterView<?> list, int position) {
		shown(list);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			throw new AssertionError("row " + position + " is not laid out in " + list);
		}
		return row;
	}

	/**
	 * Sends a finger's down and, after holding it for the given time, up through the view's window at the centre of its
	 * part on screen; fails unless the view takes it.
	 */
	private static void touch(View view, long hold) {
		reached(view);
		if (!view.isEnabled()) {
			throw new AssertionError("a finger on " + view + " reaches no handler: it is disabled");
		}
		Rect seen = new Rect();
		view.getGlobalVisibleRect(seen);
		float x = seen.exactCenterX();
		float y = seen.exactCenterY();
		Object info = ReflectionHelpers.getField(view, "mListenerInfo");
		final View.OnTouchListener own = info == null ? null : ReflectionHelpers.<View.OnTouchListener>getField(info, "mOnTouchListener");
		final boolean[] reached = new boolean[1];
		view.setOnTouchListener((v, event) -> {
			reached[0] |= event.getActionMasked() == MotionEvent.ACTION_DOWN;
			return own != null && own.onTouch(v, event);
		});
		View window = view.getRootView();
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.setOnTouchListener(own);
		if (!reached[0]) {
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
			throw new AssertionError("a finger at the centre of " + view + " (" + (int) x + "," + (int) y
					+ ") lands on another view: " + takerAt(window, x, y));
		}
		if (hold > 0) {
			ShadowLooper.idleMainLooper(hold, TimeUnit.MILLISECONDS);
		}
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + Math.max(hold, 50), MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Fails unless a finger can reach the view, as tap() and Swipe.drag() ask: shown, on the top screen and under no
	 * dialog or popup of its screen (still up once the replies in flight are in).
	 */
	static void reached(View view) {
		settle();
		Activity screen = screenOf(view);
		ActivityController<?> top = OPEN.isEmpty() ? null : OPEN.get(OPEN.size() - 1);
		if (top != null && screen != top.get() && OPEN.stream().anyMatch(c -> c.get() == screen)) {
			throw new AssertionError("a finger can't reach " + view + ": " + top.get() + " lies over " + screen);
		}
		shown(view);
		uncovered(view, screen);
		shown(view);
	}

	private static Activity screenOf(View view) {
		Context context = view.getContext();
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/** Fails while a dialog or popup of the screen lies over the view's window once the replies in flight are in. */
	private static void uncovered(View view, Activity screen) {
		// a loading dialog closes once the replies it waits on are in: a user waits for it
		until(() -> windowOver(view.getRootView(), screen) == null || answered());
		View over = windowOver(view.getRootView(), screen);
		if (over != null) {
			throw new AssertionError("a finger can't reach " + view + ": a dialog or popup of " + screen + " lies over it: "
					+ over);
		}
	}

	/**
	 * A shown window of the same screen laid over the given one that takes every touch: a modal one, as a dialog's window
	 * is (one flagged not touch-modal or not focusable lets touches outside it pass). Windows lie by their type (a dialog
	 * over its screen's own window, whenever it opened), those of one type in the order they opened.
	 */
	private static View windowOver(View window, Activity screen) {
		List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
		List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
		int passes = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		int own = roots.indexOf(window);
		for (int i = 0; i < roots.size(); i++) {
			int above = Integer.compare(params.get(i).type, params.get(own).type);
			if ((above > 0 || above == 0 && i > own) && roots.get(i).isShown() && screenOf(roots.get(i)) == screen
					&& (params.get(i).flags & passes) == 0) {
				return roots.get(i);
			}
		}
		return null;
	}

	/** The topmost clickable view shown at the point, for the message of a refused tap. */
	private static View takerAt(View view, float x, float y) {
		Rect box = new Rect();
		if (!view.isShown() || !view.getGlobalVisibleRect(box) || !box.contains((int) x, (int) y)) {
			return null;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View taker = takerAt(group.getChildAt(i), x, y);
				if (taker != null) {
					return taker;
				}
			}
		}
		return view.isClickable() || view.isLongClickable() ? view : null;
	}

	/** Waits until the list shows a row of its own (below its headers, above its footers) and returns the first one. */
	public static View firstRow(ListView list) {
		until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()
				&& list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()) != null);
		return list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	/** Fails unless a user sees the view: shown, at non-zero size, inside its window once scrolled to. */
	public static <T extends View> T shown(T view) {
		ShadowLooper.idleMainLooper();
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		ShadowLooper.idleMainLooper();
		Rect seen = new Rect();
		if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)
				|| seen.isEmpty()) {
			throw new AssertionError("a user can't see or tap " + view + " (" + view.getWidth() + "x" + view.getHeight()
					+ ", shown " + view.isShown() + ", on screen " + seen.toShortString() + ")");
		}
		return view;
	}

	public static ShadowActivity shadow(Activity activity) {
		return (ShadowActivity) Shadow.extract(activity);
	}

	/** Stores the stand-in's user as the logged-in one, as a login does. */
	public static UserInfo signIn(int uid) {
		UserInfo user = new Gson().fromJson(StubServer.store().find("users", "id", uid), UserInfo.class);
		PrefsUtils.putInt(MyApp_.getInstance(), "uid", uid);
		MyApp_.getInstance().saveUserInfo(user);
		// the app's start fetches the stored user again (AutoLoginService), as a phone does long before a user's first tap; its reply ends the bind
		until(() -> Shadows.shadowOf(MyApp_.getInstance()).getBoundServiceConnections().isEmpty());
		return user;
	}
}
