package com.daltalix.fhrinstruments.widget.ruler;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler from 40 to 300 whose ticks grow up from the bottom edge.
 */
public class BottomAlignedRulerView extends View {

	private TextPaint textPaint;

	/** The exact size of the text in pixels */
	private float textSize = 0;

	/** The height of the tall ticks in pixels */
	private float longTickHeight;

	/** The height of the medium ticks in pixels */
	private float mediumTickHeight;

	/** The height of the short ticks in pixels */
	private float smallTickHeight;

	/** The spacing between ticks in pixels */
	private float tickSpacing;

	/** The stroke width for the ticks */
	private float strokeWidth;

	/**
	 * tickCount below is read from this once: 300 - 40 = 260 intervals, so 261 ticks.
	 */
	private int maxTick = 300;

	/** The number of ticks to display, one per unit from 40 on */
	private int tickCount = (maxTick - 40);

	/** The color to use for primary elements */
	private int primaryColor;

	/** The color to use for secondary elements */
	private int secondaryColor;

	/**
	 * The horizontal offset; half of it lies before the first tick.
	 */
	private int startOffset;

	/**
	 * Default constructor used when interacting with the view as an object
	 * 
	 * @param context
	 */
	public BottomAlignedRulerView(Context context, int horizontalOffset) {
		super(context);

		initResources(null, 0);

		/* do something for the horizontal paddings */
		this.startOffset = horizontalOffset;
	}

	/**
	 * Loads the sizes and colors and sets up the text paint
	 */
	private void initResources(AttributeSet attrs, int defStyle) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
		longTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
		mediumTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		smallTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
		tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		// Set up a default TextPaint object
		textPaint = new TextPaint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);

		Resources res = getContext().getResources();
		primaryColor = res.getColor(R.color.blood_pressure_dark_grey);
		secondaryColor = res.getColor(R.color.blood_pressure_pale_grey);

		// Update TextPaint and text measurements from attributes
		applyTextSize();
	}

	/**
	 * Update the text paint object when the text size is set
	 */
	private void applyTextSize() {
		textPaint.setTextSize(textSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();

		int contentWidth = getWidth() - paddingLeft - paddingRight;
		int contentHeight = getHeight() - paddingTop - paddingBottom;

		// Half of startOffset comes before the first tick; getViewWidth adds the whole offset.
		int centerContent = paddingLeft + this.startOffset / 2;

		// Draw the tick marks
		for (int i = 0; i <= tickCount; i += 1) {
			float currentX = centerContent + tickSpacing * i;
			// from bottom padding
			float bottom = getHeight() - paddingBottom;
			float top = bottom - longTickHeight;

			/* tap text. every ten ticks, there is a text number */
			if (i % 10 == 0) {
				// Labels run 40, 50, …, 300.
				String text = (i + 40) + "";
				textPaint.setColor(primaryColor);
				Rect bounds = new Rect();
				textPaint.getTextBounds(text, 0, text.length(), bounds);
				// The baseline sits at bottom - 2 × longTickHeight + smallTickHeight + text
				// height, which is above the tallest tick.
				canvas.drawText(text, currentX - bounds.width() / 2.0f, bounds.height() + top - longTickHeight
						+ smallTickHeight, textPaint);
			}

			int tickColor = primaryColor;

			// Moving top down shortens the tick. Heights are 25 dp when i % 10 == 0, 19 dp when i
			// % 10 == 5, and 13 dp otherwise.
			if ((i % 5 == 1) || (i % 5 == 4)) {
				tickColor = secondaryColor;
				top += mediumTickHeight;
			} else if ((i % 5 == 2) || (i % 5 == 3)) {
				tickColor = secondaryColor;
				top += mediumTickHeight;
			} else if ((i != 0) && (i % 10 == 5)) {
				tickColor = secondaryColor;
				top += smallTickHeight;
			}

			textPaint.setColor(tickColor);
			textPaint.setStrokeWidth(strokeWidth);

			// Drawn from the bottom edge upward.
			canvas.drawLine(currentX, bottom, currentX, top, textPaint);
		}
	}

	/**
	 * width
	 * 
	 * @return
	 */
	public int getViewWidth() {
		// Example: 260 × 8 dp = 2080 dp, plus the offset and padding, truncated to int.
		return this.startOffset + (int) (tickCount * tickSpacing + getPaddingLeft() + getPaddingRight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getViewWidth();
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	/**
	 * The distance between adjacent ticks, which is one unit.
	 */
	public float getTwoLineHeight() {
		return tickSpacing;
	}

}
