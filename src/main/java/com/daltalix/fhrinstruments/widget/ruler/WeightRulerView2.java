/*
 * Draws a horizontal weight ruler from 34 to 42 in tenths inside a rounded frame. The frame is
 * made of top and bottom lines joined by half-circle ends, with a filled dot at the start.
 * Construction runs init for pixel sizes, colours and paints, then stores parentWidth, which both
 * onDraw and getViewWidth use to place and size the scale. onDraw labels 35 to 42 and highlights
 * the label nearest textValue; setmTextStr changes that value and triggers a redraw. The frame's
 * right-hand coordinates are derived from getViewWidth, so width and drawing must change together.
 */
package com.daltalix.fhrinstruments.widget.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class WeightRulerView2 extends View {

    private float textSize = 0;
    private TextPaint textPaint;
    private float textWidth;
    private float textHeight;

    private float largeWeight = 42;
    private float minWeight = 34;
    /**
     * (42 - 34) * 10 = 80 steps, i = 0..80.
     */
    private int tickCount = (int) ((largeWeight - minWeight) * 10);
    /**
     * Value whose label is highlighted. It starts at 35 and is changed through setmTextStr.
     */
    private float textValue = 35;

    private Paint baselinePaint;
    private Paint arcPaint;
    private Paint linePaint;
    private Paint circlePaint;
    private float rulerHeight;

    private float topMargin;

    private float tickGap;
    private float tickSpacing;
    private float lineWidth;
    private float circleRadius;

    private int defaultColor;
    private int accentColor;

    private RectF leftArcRectf;
    private RectF rightArcRectf;

    private int parentWidth;

    public float getLargeWeight() {
        return largeWeight;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public WeightRulerView2(Context context, int width) {
        super(context);
        init(null, 0);
        parentWidth = width;
    }

    public float getmTwoLineHeight() {
        return tickSpacing;
    }

    public float getmLineWidth() {
        return lineWidth;
    }

    private void init(AttributeSet attrs, int defStyle) {

        setBackgroundColor(Color.WHITE);

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);


        rulerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, displayMetrics);
        tickGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.8f, displayMetrics);

        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);

        // Radius of the filled dot drawn in place of tick 0.
        circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);


        tickSpacing = Math.round(tickSpacing);


        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        textPaint.setTextSize(this.textSize);

        getContext().getResources();

        defaultColor = Color.parseColor("#CCCCCC");
        accentColor = Color.parseColor("#d8ddde");

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.parseColor("#d8ddde"));
        float arcLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);
        arcPaint.setStrokeWidth(arcLineWidth);


        linePaint = new Paint();
        linePaint.setColor(accentColor);
        linePaint.setStyle(Paint.Style.STROKE);
        float lineWidth2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);
        linePaint.setStrokeWidth(lineWidth2);


        baselinePaint = new Paint();
        baselinePaint.setColor(accentColor);
        baselinePaint.setStyle(Paint.Style.STROKE);
        // (42 - 4 * 7) / 3, about 4.7 dp thick.
        baselinePaint.setStrokeWidth((rulerHeight - 4 * tickGap) / 3);


        circlePaint = new Paint();
        circlePaint.setColor(accentColor);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();


        // Tick 0 begins ten tick spacings left of half the parent width.
        int offstartX = (int) (paddingLeft + parentWidth / 2 - tickSpacing * 10);

        float startY = 0;
        float startY2 = 0;


        for (int i = 0; i <= tickCount; i++) {

            float offX = i * tickSpacing + offstartX;

            // Full-length span; the minor and half-way branches below pull both ends inward.
            startY = paddingTop + topMargin + 10;
            startY2 = paddingTop + rulerHeight + topMargin + 10;

            //刻度线下面的显示数值
            if (i != 0 && i % 10 == 0) {

                int showNumber = (int) ((i / 10) + minWeight);

                String text = "" + showNumber;

                // Highlights only when strictly within 0.5. For example, 35.3 marks 35, while 35.5
                // marks neither 35 nor 36.
                if ((textValue < showNumber + 0.5f) && (textValue > showNumber - 0.5f))
                    textPaint.setColor(Color.parseColor("#FE6F7E"));
                else
                    textPaint.setColor(Color.parseColor("#666666"));

                Rect bounds = new Rect();

                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textHeight = bounds.height();
                textWidth = textPaint.measureText(text);

                // The label hangs under the tick: text height plus a twentieth of the ruler height
                // below its bottom end.
                canvas.drawText((text), offX - textWidth / 2, textHeight + startY2 + rulerHeight / 20, textPaint);
            }

            int color = defaultColor;

            // Minor ticks lose two tickGaps at each end: 42 - 28 = 14 dp long.
            if (i % 5 == 1 || i % 5 == 2 || i % 5 == 3 || i % 5 == 4) {
                color = accentColor;
                startY = startY + 2 * tickGap;
                startY2 = startY2 - 2 * tickGap;
            }
            // Half-way ticks such as i = 15 lose one tickGap per end and are 28 dp long. Multiples
            // of ten stay full length in the default colour.
            if (i % 5 == 0 && i % 10 != 0) {
                color = accentColor;
                startY = startY + tickGap;
                startY2 = startY2 - tickGap;
            }
            // The text paint strokes the ticks, so its highlight colour is overwritten here.
            textPaint.setColor(color);
            textPaint.setStrokeWidth(lineWidth);

            // Tick 0 becomes a filled dot at mid-height. Ticks 1 to 4 are not drawn, so lines
            // resume at i = 5.
            if (i == 0) {
                //起点小圆点
                canvas.drawCircle(offX, startY + rulerHeight / 2, circleRadius, circlePaint);
            } else if (i > 4)
                canvas.drawLine(offX, startY, offX, startY2, textPaint);
        }


        // Half the distance between the top line at y = 10 and the bottom frame line, so each arc
        // meets both lines.
        float leftRadius = ((paddingTop + rulerHeight + 2 * topMargin + rulerHeight / 4) - 10) / 2;

        //左半圆
        leftArcRectf = new RectF(offstartX - lineWidth / 2 - leftRadius, 10, offstartX - lineWidth / 2 + leftRadius, paddingTop + rulerHeight + 2 * topMargin + rulerHeight / 4);
        // Android angles run clockwise from three o'clock, so sweeping 180 degrees from 90 traces
        // the left half.
        canvas.drawArc(leftArcRectf, 90, 180, false, arcPaint);
        //右半圆
        rightArcRectf = new RectF(getViewWidth() - offstartX + lineWidth - leftRadius, 10, getViewWidth() - offstartX + lineWidth + leftRadius, paddingTop + rulerHeight + 2 * topMargin + rulerHeight / 4);
        // Sweeping from 270 through 0 to 90 traces the right half.
        canvas.drawArc(rightArcRectf, 270, 180, false, arcPaint);


        //顶部线
        canvas.drawLine(offstartX - lineWidth / 2, 10, getViewWidth() - offstartX + lineWidth, 10, linePaint);
        //基线
        canvas.drawLine(offstartX - lineWidth / 2, startY + rulerHeight / 2, getViewWidth() - offstartX + lineWidth, startY + rulerHeight / 2, baselinePaint);

        //底部线
        canvas.drawLine(offstartX - lineWidth / 2, paddingTop + rulerHeight + 2 * topMargin + rulerHeight / 4, getViewWidth() - offstartX + lineWidth, paddingTop + rulerHeight + 2 * topMargin + rulerHeight / 4, linePaint);

    }


    public int getViewWidth() {
        // With zero padding, getViewWidth() - offstartX works out to parentWidth / 2 + 70
        // spacings, which is the x of tick 80 apart from integer rounding. This ties the frame's
        // right end to the last tick.
        return parentWidth / 1 + (int) ((tickCount - 20) * tickSpacing + getPaddingLeft() + getPaddingRight());
    }

    public int getViewHeight() {
        // Top padding, ruler height, two margins and a third of the ruler height for the labels.
        return (int) (getPaddingTop() + rulerHeight + 2 * topMargin + rulerHeight / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Always requests the computed size, ignoring the parent's specs.
        setMeasuredDimension(getViewWidth(), getViewHeight());
    }

    /**
     * Stores the value used for highlighting and schedules a redraw so the label colours update.
     */
    public void setmTextStr(float text) {
        textValue = text;
        invalidate();

    }
}
