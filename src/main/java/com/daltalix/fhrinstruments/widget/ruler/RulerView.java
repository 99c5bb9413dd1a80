/*
 * Draws a horizontal ruler of evenly spaced vertical ticks covering the values 30 to 100 in
 * tenths, with a number under every tenth tick, and makes itself exactly wide enough to hold them.
 * init converts fixed dp and sp sizes to pixels once. onMeasure takes its width from getViewWidth,
 * and onDraw walks the ticks left to right, picking each tick's length and color from its index.
 * Labels and lines share one TextPaint, so its color is set again before every draw call.
 */
package com.daltalix.fhrinstruments.widget.ruler;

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

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;

public class RulerView extends View {


    private TextPaint textPaint;

    private float labelTextSize = 0;

    private float majorTickLength;

    private float tickInset;

    private float tickSpacing;

    private float strokeWidth;

    private int majorTickColor;
    private int minorTickColor;

    private int scaleMax = 100;

    /**
     * One tick per tenth of a unit from 30 to scaleMax: (100 - 30) * 10 = 700 intervals, so onDraw
     * draws 701 ticks, indices 0 to 700.
     */
    private int tickCount = (scaleMax - 30) * 10;

    private int rulerOffset;

    public RulerView(Context context, int offset) {
        super(context);
        init(null, 0);

        rulerOffset = offset;
    }

    private void init(AttributeSet attrs, int defStyle) {


        Resources res = getContext().getResources();

        DisplayMetrics metrics = res.getDisplayMetrics();
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                metrics);

        majorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                metrics);

        tickInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                metrics);

        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                metrics);

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                metrics);

        // Rounding to whole pixels puts tick i exactly i spacings from the first; e.g. 5dp at
        // density 1.5 is 7.5 and becomes 8.
        tickSpacing = Math.round(tickSpacing);

        Logger.debug("------mlineWidth----" + strokeWidth);
        Logger.debug("------mTwoLineHeight----" + tickSpacing);


        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        majorTickColor = res.getColor(R.color.text_gray_12);

        minorTickColor = res.getColor(R.color.text_gray_13);

        updateTextSize();

    }

    private void updateTextSize() {
        textPaint.setTextSize(labelTextSize);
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


        // Ticks
        paddingLeft += rulerOffset / 2;

        // Every tenth tick is labelled with its value, starting at 30.
        for (int i = 0; i <= tickCount; i++) {
            float x = paddingLeft + i * tickSpacing;
            float startY;
            float stopY;

            startY = paddingTop;
            stopY = paddingTop + majorTickLength;

            // Index 0 is labelled 30, index 10 is labelled 31 and index 700 is labelled 100. Each
            // label is centered on its tick, with its baseline one text height plus an eighth of
            // the tick length below the tick's end.
            if (i % 10 == 0) {
                String text = "" + (30 + i / 10);
                textPaint.setColor(getContext().getResources().getColor(R.color.text_black_6));
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text, x - bounds.width() / 2.0f, paddingTop + majorTickLength + bounds.height() + majorTickLength / 8, textPaint);

            }

            // Draw the tick line.
            int color = majorTickColor;

            // With the default 45dp length and 5dp inset, ordinary ticks are 25dp tall, half-unit
            // ticks below are 35dp, and labelled ticks are the full 45dp.
            if (i % 5 == 1 || i % 5 == 2 || i % 5 == 3 || i % 5 == 4) {
                startY = paddingTop + tickInset * 2;
                stopY = paddingTop + majorTickLength - tickInset * 2;
                color = minorTickColor;
            }

            if (i % 5 == 0 && i % 10 != 0) {
                startY = paddingTop + tickInset;
                stopY = paddingTop + majorTickLength - tickInset;
                color = minorTickColor;
            }

            // Needed because the label branch leaves the shared paint set to the label color.
            textPaint.setColor(color);
            textPaint.setStrokeWidth(strokeWidth);
            canvas.drawLine(x, startY, x, stopY, textPaint);
        }
    }

    public int getViewWidth() {
        // Covers 700 spacings plus padding plus the whole offset; onDraw starts at half the
        // offset, so the other half trails the last tick.
        return rulerOffset + (int) (getPaddingLeft() + tickCount * tickSpacing + getPaddingRight());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // The width spec is ignored, so the ruler may be wider than its parent; the height is
        // whatever size the spec offers.
        int measuredWidth = getViewWidth();
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Pixel distance between adjacent ticks, i.e. one tenth of a unit on the scale.
     */
    public float getTwoLineHeight() {

        return tickSpacing;
    }
}
