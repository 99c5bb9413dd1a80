// Stand-in for antistatic.spinnerwheel.WheelVerticalView (android-spinnerwheel, not served): draws the items around the
// current one with a selection divider; a vertical drag moves the current item and tells the scrolling listeners.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WheelVerticalView extends AbstractWheel {

	private static final int VISIBLE_ITEMS = 5;

	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mItemHeight;
	private Drawable mSelectionDivider;
	private float mLastY;
	private float mDragOffset;
	private boolean mScrolling;

	public WheelVerticalView(Context context) {
		this(context, null);
	}

	public WheelVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mItemHeight = 40 * density;
		mTextPaint.setTextSize(18 * density);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setColor(Color.BLACK);
	}

	public void setSelectionDivider(Drawable selectionDivider) {
		mSelectionDivider = selectionDivider;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	/**
	 * Draws each item's text straight from getItemText with one fixed paint, where the library's
	 * wheel lays out the views the adapter builds.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewAdapter == null) {
			return;
		}
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			CharSequence text = mViewAdapter.getItemText(mCurrentItemIdx + i);
			if (text == null) {
				continue;
			}
			float y = centerY + i * mItemHeight + mDragOffset;
			mTextPaint.setAlpha(i == 0 ? 255 : 120);
			canvas.drawText(text, 0, text.length(), x, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
		}
		if (mSelectionDivider != null) {
			int top = (int) (centerY - mItemHeight / 2);
			int bottom = (int) (centerY + mItemHeight / 2);
			mSelectionDivider.setBounds(0, top - 1, getWidth(), top + 1);
			mSelectionDivider.draw(canvas);
			mSelectionDivider.setBounds(0, bottom - 1, getWidth(), bottom + 1);
			mSelectionDivider.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || mViewAdapter == null) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = event.getY();
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!mScrolling) {
					mScrolling = true;
					notifyScrollingListenersAboutStart();
				}
				mDragOffset += event.getY() - mLastY;
				mLastY = event.getY();
				int steps = (int) (mDragOffset / mItemHeight);
				if (steps != 0) {
					int before = mCurrentItemIdx;
					setCurrentItem(mCurrentItemIdx - steps);
					mDragOffset -= (before - mCurrentItemIdx) * mItemHeight;
					if (before == mCurrentItemIdx) {
						mDragOffset = 0;
					}
				}
				invalidate();
				return true;
			// Lifting the finger settles at once on the nearer item; the library's wheel flings
			// and animates into place before it reports the end of scrolling.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (Math.abs(mDragOffset) > mItemHeight / 2) {
					setCurrentItem(mCurrentItemIdx - (int) Math.signum(mDragOffset));
				}
				mDragOffset = 0;
				invalidate();
				if (mScrolling) {
					mScrolling = false;
					notifyScrollingListenersAboutEnd();
				}
				return true;
			default:
				return false;
		}
	}
}
