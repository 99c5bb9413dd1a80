// Stand-in for antistatic.spinnerwheel.AbstractWheel (android-spinnerwheel, not served): the current item, the adapter
// and the scrolling listeners of a wheel.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

	protected WheelViewAdapter mViewAdapter;
	protected int mCurrentItemIdx;
	private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		mViewAdapter = viewAdapter;
		mCurrentItemIdx = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItemIdx;
	}

	public void setCurrentItem(int index) {
		if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
			return;
		}
		// Out-of-range indexes are clamped here to the first or last item; the library's wheel
		// ignores them, or wraps them when cyclic.
		mCurrentItemIdx = Math.max(0, Math.min(index, mViewAdapter.getItemsCount() - 1));
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	protected void notifyScrollingListenersAboutStart() {
		for (OnWheelScrollListener listener : mScrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingListenersAboutEnd() {
		for (OnWheelScrollListener listener : mScrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}
}
