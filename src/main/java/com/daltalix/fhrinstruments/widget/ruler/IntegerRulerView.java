/*
 * Draws a horizontal ruler of 150 ticks, labelled 0 to 15 below every tenth tick. It is framed by
 * a thin line at y = 10 above and another near the bottom, with a thick baseline across the middle
 * of the ticks. Construction runs init for pixel sizes, colours and paints before storing the
 * extra width. onMeasure returns the fixed size from getViewWidth and getViewHeight, and onDraw
 * calls getViewWidth again to span the frame lines. Tick length encodes position: full length
 * every ten ticks, one tickGap shorter at each end on the fives, and two tickGaps shorter
 * elsewhere.
 */
package com.daltalix.fhrinstruments.widget.ruler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class IntegerRulerView extends View {

    private float textSize = 0;
    private TextPaint textPaint;
    private float textWidth;
    private float textHeight;

    private int range = 15;
    /**
     * 15 * 10 = 150 steps, so onDraw draws 151 lines for i = 0..150.
     */
    private int maxTick = (range) * 10;

    private Paint baselinePaint;
    private Paint linePaint;
    private float rulerHeight;

    /**
     * Space above the ticks. Doubled, it also positions the bottom frame line and sets the view
     * height.
     */
    private float topMargin;

    private float tickGap;
    private float tickInterval;
    private float lineWidth;

    private int defaultColor;
    private int accentColor;
    private int baseColor;

    /**
     * Horizontal space split evenly before the first tick and after the last; getViewWidth adds
     * all of it.
     */
    private int extraWidth;

    public IntegerRulerView(Context context,int parentWidth2) {
        super(context);
        init(null, 0);
        extraWidth = parentWidth2;
    }

    public float getmTwoLineHeight() {
        // Returns the pixel distance between neighbouring ticks.
        return tickInterval;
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
        tickInterval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);

        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);

        // Whole-pixel spacing keeps every tick gap identical across the 150 steps.
        tickInterval = Math.round(tickInterval);

        Log.d("ruler", "------mlineWidth----"+lineWidth);

        Log.d("ruler", "------mTwoLineHeight----"+tickInterval);


        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        Resources res = getContext().getResources();
        defaultColor = res.getColor(com.daltalix.fhrinstruments.R.color.line_default);
        accentColor = res.getColor(com.daltalix.fhrinstruments.R.color.line_accent);

        baseColor = res.getColor(com.daltalix.fhrinstruments.R.color.baseline);

        linePaint = new Paint();
        linePaint.setColor(accentColor);
        linePaint.setStyle(Paint.Style.STROKE);
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);
        linePaint.setStrokeWidth(lineWidth);


        baselinePaint = new Paint();
        baselinePaint.setColor(baseColor);
        baselinePaint.setStyle(Paint.Style.STROKE);
        // (42 - 4 * 7) / 3 = 14/3, about 4.7 dp thick.
        baselinePaint.setStrokeWidth((rulerHeight - 4*tickGap)/3);

        updateTextSize();

    }


    private void updateTextSize() {
        textPaint.setTextSize(textSize);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Top frame line at a fixed 10 px, across the whole measured width.
        canvas.drawLine(0, 10, getViewWidth(), 10, linePaint);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int startX = paddingLeft + extraWidth/2;

        float startY = 0;
        float startY2 = 0;

        for (int i=0;i<=maxTick;i++){

            float offX = i * tickInterval + startX;

            if (i%10 == 0) {
                startY = paddingTop + topMargin + 10;
            } else {
                startY = paddingTop + topMargin + 10;
            }
            // Bottom end for a full-length tick; the shorter kinds pull both ends inward below.
            startY2 = paddingTop + rulerHeight + topMargin + 10;

            if (i%10 == 0) {
                // For example, i = 40 shows 4. Labels fall only on multiples of ten, so the
                // division is exact.
                int showNumber = (i/10+0);
                String text = ""+showNumber;

                textPaint.setColor(getContext().getResources().getColor(com.daltalix.fhrinstruments.R.color.textColor));

                Rect bounds = new Rect();

                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textHeight = bounds.height();
                textWidth = textPaint.measureText(text);

                // The label hangs under the tick: text height plus a sixth of the ruler height
                // below its bottom end.
                canvas.drawText((text), offX-textWidth/2, textHeight+startY2+rulerHeight/6, textPaint);
            }

            int color = defaultColor;

            // Minor ticks, for example i = 3, lose 14 dp at each end and are 42 - 28 = 14 dp long,
            // in the accent colour.
            if (i%5==1||i%5==2||i%5==3||i%5==4) {
                color = accentColor;
                startY = startY + 2 * tickGap;
                startY2 = startY2 - 2 * tickGap;
            }
            // Half-way ticks such as i = 5 lose one tickGap per end and are 28 dp long. Multiples
            // of ten keep the default colour and full length.
            if (i%5==0&&i%10!=0) {
                color = accentColor;
                startY =  startY + tickGap;
                startY2 = startY2 - tickGap;
            }
            // The shared text paint strokes the tick, so it must be recoloured after any label.
            textPaint.setColor(color);
            textPaint.setStrokeWidth(lineWidth);

            canvas.drawLine(offX, startY, offX, startY2, textPaint);
        }


        // Uses the startY left by the last iteration, i = 150. That tick is full length, so the
        // baseline runs through the middle of the ticks from tick 0 to the last tick.
        canvas.drawLine(startX-lineWidth/2, startY+rulerHeight/2, getViewWidth()-startX+lineWidth/2, startY+rulerHeight/2, baselinePaint);

        // Bottom frame line below the labels, a twelfth of the ruler height above the bottom edge
        // that getViewHeight reserves.
        canvas.drawLine(0,paddingTop + rulerHeight+2*topMargin + rulerHeight/4, getViewWidth(), paddingTop + rulerHeight+2*topMargin + rulerHeight/4, linePaint);

    }


    public int getViewWidth() {
        // Covers 150 gaps, both paddings and the full extra width.
        return extraWidth + (int) ((maxTick) * tickInterval + getPaddingLeft() + getPaddingRight());
    }

    public int getViewHeight() {
        // Top padding, ruler height, two top margins and a third of the ruler height for the
        // labels and bottom line.
        return (int) (getPaddingTop() + rulerHeight + 2*topMargin+ rulerHeight/3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the parent's specs and always requests the fixed size.
        setMeasuredDimension(getViewWidth(), getViewHeight());
    }
}
