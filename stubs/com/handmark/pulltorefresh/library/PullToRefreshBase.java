// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (android-pull-to-refresh, not served on Maven Central):
// a LinearLayout wrapping the refreshable view, with a pull gesture, header/footer progress and the refresh callbacks.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

		boolean permitsPullToRefresh() {
			return this != DISABLED && this != MANUAL_REFRESH_ONLY;
		}

		boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private ProgressBar mHeader;
	private ProgressBar mFooter;
	private Mode mMode = Mode.PULL_FROM_START;
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private boolean mRefreshing;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final int mTouchSlop;
	private float mInitialY;
	private boolean mBeingDragged;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Plain indeterminate progress bars stand in for the library's loading layouts and their
		// pull labels, and nothing here scrolls them into view as the pull grows.
		mHeader = newProgress(context);
		mFooter = newProgress(context);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static ProgressBar newProgress(Context context) {
		ProgressBar bar = new ProgressBar(context);
		bar.setIndeterminate(true);
		bar.setVisibility(GONE);
		LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		bar.setLayoutParams(lp);
		return bar;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setMode(Mode mode) {
		if (mode != mMode) {
			mMode = mode;
			mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
		}
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public final void setRefreshing() {
		setRefreshing(true);
	}

	/**
	 * doScroll is ignored here, whereas the library uses it to scroll the loading layout into view
	 * when refreshing starts.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (!mRefreshing) {
			startRefreshing();
		}
	}

	public final void onRefreshComplete() {
		if (mRefreshing) {
			mRefreshing = false;
			mHeader.setVisibility(GONE);
			mFooter.setVisibility(GONE);
			if (mMode == Mode.BOTH) {
				mCurrentMode = Mode.PULL_FROM_START;
			}
		}
	}

	private void startRefreshing() {
		if (mCurrentMode == Mode.DISABLED) {
			return;
		}
		mRefreshing = true;
		(mCurrentMode == Mode.PULL_FROM_END ? mFooter : mHeader).setVisibility(VISIBLE);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				callRefreshListener();
			}
		});
	}

	private void callRefreshListener() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While a refresh runs, this stub lets touches pass to the list, whereas the library by
		// default intercepts moves during a refresh because scrolling while refreshing is off.
		if (!mMode.permitsPullToRefresh() || mRefreshing) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = event.getY();
				mBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - mInitialY;
				if (dy > mTouchSlop && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
					mCurrentMode = Mode.PULL_FROM_START;
					mBeingDragged = true;
				} else if (-dy > mTouchSlop && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
					mCurrentMode = Mode.PULL_FROM_END;
					mBeingDragged = true;
				}
				break;
			default:
				break;
		}
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mBeingDragged) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				mBeingDragged = false;
				float dy = Math.abs(event.getY() - mInitialY);
				// A refresh starts once the release is more than four touch slops from the press,
				// whereas the library needs the pull, scaled by its friction, to pass the loading
				// layout's size.
				if (dy > mTouchSlop * 4) {
					startRefreshing();
				} else if (mMode == Mode.BOTH) {
					mCurrentMode = Mode.PULL_FROM_START;
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				mBeingDragged = false;
				return true;
			default:
				return true;
		}
	}
}
