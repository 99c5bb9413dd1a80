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
 * A ruler from 16 to 45 with one tick per unit, labelled at 16 and every
 * multiple of five.
 */
public class ShortRangeRulerView extends View {

	private TextPaint textPaint;

	/** The exact size of the text in pixels */
	private float textSize = 0;

	/** The height of the tall ticks in pixels */
	private float longTickHeight;

	/** The height of the short ticks in pixels */
	private float shortTickHeight;

	/** The spacing between ticks in pixels */
	private float tickSpacing;

	/** The stroke width for the ticks */
	private float strokeWidth;

	/**
	 * tickCount below is read from this once, at construction: 45 - 16 = 29 intervals, so 30
	 * ticks.
	 */
	private int maxTick = 45;

	/** The number of ticks to display, one per unit from 16 on */
	private int tickCount = (maxTick - 16);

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
	public ShortRangeRulerView(Context context, int horizontalOffset) {
		super(context);

		// startOffset is set after this call; initResources does not read it.
		initResources(null, 0);

		/* do something for the horizontal paddings */
		this.startOffset = horizontalOffset;
	}

	/**
	 * Loads the sizes and colors and sets up the text paint
	 */
	private void initResources(AttributeSet attrs, int defStyle) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
		longTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, dm);
		shortTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
		tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		// Set up a default TextPaint object
		textPaint = new TextPaint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);

		Resources res = getContext().getResources();
		primaryColor = res.getColor(R.color.text_color_black_666666);
		secondaryColor = res.getColor(R.color.text_color_black_919191);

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

		// Half of startOffset comes before the first tick; getViewWidth adds the whole offset.
		int centerContent = paddingLeft + startOffset / 2;

		// Draw the tick marks
		for (int i = 0; i <= tickCount; i += 1) {
			float currentX = centerContent + tickSpacing * i;
			float top = paddingTop;
			float bottom = paddingTop + longTickHeight;

			/* tap text. every five ticks, there is a text number */
			if ((i + 16) % 5 == 0 || i == 0) {
				String text = (i + 16) + "";
				textPaint.setColor(primaryColor);
				Rect bounds = new Rect();
				textPaint.getTextBounds(text, 0, text.length(), bounds);
				canvas.drawText(text, currentX - bounds.width() / 2.0f, bounds.height() + bottom + longTickHeight,
						textPaint);
			}

			int tickColor = primaryColor;

			// Only multiples of five get long primary ticks. The labelled 16 gets a short
			// secondary tick.
			if ((i + 16) % 5 == 0) {
			} else {
				tickColor = secondaryColor;
				bottom -= shortTickHeight;
			}

			textPaint.setColor(tickColor);
			textPaint.setStrokeWidth(strokeWidth);

			canvas.drawLine(currentX, top, currentX, bottom, textPaint);
		}
	}

	/**
	 * width
	 * 
	 * @return
	 */
	public int getViewWidth() {
		// Example: 29 × 15 dp = 435 dp, plus the offset and padding, truncated to int.
		return startOffset + (int) (this.tickCount * tickSpacing + getPaddingLeft() + getPaddingRight());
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
