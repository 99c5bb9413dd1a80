/*
 * A horizontal scroll view that passes each change of its horizontal scroll position to a single
 * registered ValueListener.
 */
package com.daltalix.fhrinstruments.widget.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObserveHorizontalScrollView extends HorizontalScrollView {
	private ValueListener callbacks;

	public ObserveHorizontalScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ObserveHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The first argument of onScrollChanged is the new horizontal scroll offset in pixels,
	 * whatever its name, so the listener receives that X position; with no listener set, nothing
	 * is notified.
	 */
	@Override
	protected void onScrollChanged(final int contentW, final int contentH, final int contentOldW, final int contentOldH) {
		super.onScrollChanged(contentW, contentH, contentOldW, contentOldH);

		if (callbacks != null) {
			callbacks.onValueChanged(contentW);
		}

	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		if (callbacks != null) {
			switch (ev.getActionMasked()) {

			case MotionEvent.ACTION_UP:
				break;

			default:
				break;
			}
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * Replaces any earlier listener; passing null stops the notifications.
	 */
	public void setCallbacks(final ValueListener callbacks) {
		this.callbacks = callbacks;
	}
}
