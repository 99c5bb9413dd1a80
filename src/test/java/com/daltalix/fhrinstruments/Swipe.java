package com.daltalix.fhrinstruments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** A finger drawn across a view through its window, as a user swipes a pager or scrolls a list. */
public final class Swipe {

	private Swipe() {
	}

	/**
	 * Draws a finger from the middle of the view's part on screen through its window, past the touch slop and then on by
	 * (dx, dy), so the view's content follows it by (dx, dy); the finger lifts after a rest, and the window draws its
	 * frames for a second, so a pager, list or wheel settles where the finger left it. A view a tap can't reach (under a
	 * dialog or popup of its screen, or another screen) is refused as MeTestSupport.tap refuses it.
	 */
	public static void drag(View view, float dx, float dy) {
		MeTestSupport.reached(view);
		Rect seen = new Rect();
		view.getGlobalVisibleRect(seen);
		float x = seen.centerX();
		float y = seen.centerY();
		View window = view.getRootView();
		long start = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
		// the finger first goes past the touch slop, where the view takes it as a drag, then on by (dx, dy)
		float slop = (ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1) / (float) Math.hypot(dx, dy);
		x += dx * slop;
		y += dy * slop;
		// on whole pixels, so a view that drops the part of a pixel of each move (a gallery) follows it all the way
		for (int i = 0; i <= 10; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * (i + 1), MotionEvent.ACTION_MOVE, Math.round(x + dx * i / 10), Math.round(y + dy * i / 10), 0));
		}
		// the finger rests before it lifts, so nothing flings on
		window.dispatchTouchEvent(MotionEvent.obtain(start, start + 520, MotionEvent.ACTION_MOVE, Math.round(x + dx), Math.round(y + dy), 0));
		window.dispatchTouchEvent(MotionEvent.obtain(start, start + 520, MotionEvent.ACTION_UP, Math.round(x + dx), Math.round(y + dy), 0));
		Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			window.draw(frame);
		}
	}
}
