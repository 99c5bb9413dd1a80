package com.daltalix.fhrinstruments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** A finger drawn across a view through its window, as a user swipes a pager or scrolls a list. */
public final class Swipe {

	private Swipe() {
	}

	/**
	 * Draws a finger by (dx, dy) across the middle of the view's part on screen, through its window; then the window draws
	 * its frames for a second, so a pager or list settles where the finger left it.
	 */
	public static void drag(View view, float dx, float dy) {
		MeTestSupport.shown(view);
		Rect seen = new Rect();
		view.getGlobalVisibleRect(seen);
		float x = seen.exactCenterX() - dx / 2;
		float y = seen.exactCenterY() - dy / 2;
		View window = view.getRootView();
		long start = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			window.draw(frame);
		}
	}
}
