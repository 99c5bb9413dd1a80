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
 * A ruler from 30 to 100 with ten ticks per unit, labelled at every unit.
 */
public class WeightRulerView extends View {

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

	/** The largest value on the ruler */
	private int unitCount = 100;

	/** The number of ticks to display, ten per unit from 30 on */
	private int tickCount = (unitCount - 30) * 10;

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
	public WeightRulerView(Context context, int horizontalOffset) {
		super(context);

		initResources(null, 0);

		/* do something for the horizontal paddings */
		this.startOffset = horizontalOffset;
	}

	/**
	 * Inflation constructor used when reading the view from an xml
	 * file
	 * 
	 * @param context
	 * @param attrs
	 */
	public WeightRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// startOffset stays 0 on this path.
		initResources(attrs, 0);
	}

	/**
	 * Inflation constructor used when reading the view from an xml
	 * file
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public WeightRulerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initResources(attrs, defStyle);
	}

	/**
	 * Loads the sizes and colors and sets up the text paint
	 */
	private void initResources(AttributeSet attrs, int defStyle) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
		longTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
		shortTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
		tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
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
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();

		int contentWidth = getWidth() - paddingLeft - paddingRight;
		int contentHeight = getHeight() - paddingTop - paddingBottom;

		// Half of startOffset comes before the first tick; getViewWidth adds the whole offset, so
		// the other half follows the last tick.
		int centerContent = paddingLeft + startOffset / 2;

		// Draw the tick marks
		for (int i = 0; i <= tickCount; i += 1) {
			float currentX = centerContent + tickSpacing * i;
			float top = paddingTop;
			float bottom = paddingTop + longTickHeight;

			/* tap text. every ten ticks, there is a text number */
			if (i % 10 == 0) {
				// i = 0 gives "30" and i = 700 gives "100".
				String text = (i / 10 + 30) + "";
				textPaint.setColor(primaryColor);
				Rect bounds = new Rect();
				textPaint.getTextBounds(text, 0, text.length(), bounds);
				// The label is centred on the tick, with its baseline one more long-tick height
				// below the tick's end.
				canvas.drawText(text, currentX - bounds.width() / 2.0f, bounds.height() + bottom + longTickHeight,
						textPaint);
			}

			int tickColor = primaryColor;

			// Both branches have the same effect: only ticks where i % 5 == 0 stay long and
			// primary. That includes the unlabelled half-unit ticks at 5, 15 and so on.
			if ((i % 5 == 1) || (i % 5 == 4)) {
				tickColor = secondaryColor;
				bottom -= shortTickHeight;
			} else if ((i % 5 == 2) || (i % 5 == 3)) {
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
		// Example: 700 × 8 dp = 5600 dp, which is 16800 px at density 3, plus the offset and
		// padding. The fraction is truncated.
		return startOffset + (int) (this.tickCount * tickSpacing + getPaddingLeft() + getPaddingRight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getViewWidth();
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	/**
	 * The distance between adjacent ticks, which is one tenth of a unit.
	 */
	public float getTwoLineHeight() {
		return tickSpacing;
	}

}
