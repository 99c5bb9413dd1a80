/*
 * Draws a vertical scale from 200 at the top down to 100, one tick per unit, with right-aligned
 * ticks and a number to the left of every tenth tick. init converts sizes to pixels and reads
 * colours, and the constructor then stores parentWidth. parentWidth is used as vertical slack:
 * half of it above the first tick in onDraw and all of it in getViewHeight. onMeasure takes
 * whatever width the parent offers and the computed height.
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

public class VerticalRulerView extends View {

    private float textSize = 0;
    private TextPaint textPaint;
    private float labelWidth;
    private float tickLength;
    private float tickSpacing;
    private float lineWidth;

    private int maxValue = 200;
    /**
     * 200 - 100 = 100 steps, so onDraw draws 101 ticks.
     */
    private int tickCount = maxValue - 100;

    private int screenWidth;
    private int textColor;
    private int tickColor;
    private int parentWidth;

    public VerticalRulerView(Context context,int parentWidth) {
        super(context);
        init(null, 0);
        this.parentWidth = parentWidth;
    }

    private void init(AttributeSet attrs, int defStyle) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);

        labelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);

        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);

        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);

        screenWidth = displayMetrics.widthPixels;

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        Resources res = getContext().getResources();
        textColor = res.getColor(R.color.textColor);
        tickColor = res.getColor(R.color.tickcolor);

        updateTextSize();

    }

    private void updateTextSize() {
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

        Logger.debug("text----->"+parentWidth);

        // The first tick sits half of parentWidth below the top padding. getViewHeight adds the
        // full parentWidth, leaving the same half after the last tick.
        int startY = paddingTop + parentWidth / 2;

        for (int i=0;i<=tickCount;i++){

            float offY = startY + i * tickSpacing;

            // Every tick ends at the right content edge; a full tick is labelWidth (18 dp) long.
            float startRulerX = (getWidth() - paddingRight) - labelWidth;
            float endRulerX = (getWidth() - paddingRight);


            if (i%10 == 0) {
                // Counts down: i = 0 shows 200 and i = 100 shows 100.
                int showNumber = (200-i);
                String text = ""+showNumber;

                textPaint.setColor(textColor);

                Rect bounds = new Rect();

                textPaint.getTextBounds(text, 0, text.length(), bounds);
                float textWidth = bounds.width();
                float textHeight = bounds.height();

                // The text ends one labelWidth left of the tick's start, and adding half the glyph
                // height centres it on the tick.
                canvas.drawText((text), startRulerX-textWidth-labelWidth, textHeight/2+offY, textPaint);
            }

            int color = textColor;

            // Ticks off the multiples of five start tickLength further right, so they are 18 - 6 =
            // 12 dp long and drawn in the tick colour. Multiples of five stay full length in the
            // text colour.
            if (i%5==1||i%5==4) {
                color = tickColor;
                startRulerX = startRulerX + tickLength;
            }
            if (i%5==2||i%5==3) {
                color = tickColor;
                startRulerX = startRulerX +tickLength;
            }

            // The same paint draws the labels, so the tick colour is set afresh for each line.
            textPaint.setColor(color);
            textPaint.setStrokeWidth(lineWidth);

            canvas.drawLine(startRulerX, offY, endRulerX, offY, textPaint);
        }
    }


    public int getViewHeight() {
        // For example, 100 steps of 8 dp gives 800 dp, plus parentWidth and the vertical padding.
        return parentWidth + (int) (tickCount * tickSpacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width comes straight from the parent's spec; height is always the computed scale length.
        setMeasuredDimension(width, getViewHeight());
    }

    public float getTwoLineHeight() {
        // Returns the pixel spacing between neighbouring ticks.
        return tickSpacing;
    }

    public int getParentViewWidth(){
        return parentWidth;
    }
}
