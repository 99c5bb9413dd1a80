/*
 * Draws a horizontal ruler on a white background from 4.0 to 9.5 in tenths, with a one-decimal
 * label above every whole number and above the final tick. The constructor runs init to turn fixed
 * dp and sp sizes into pixels and build the paints, then stores the extra width. onMeasure sizes
 * the view from getViewWidth and getViewHeight, and onDraw walks the ticks from left to right. The
 * textHeight field is shared: getViewHeight and each labelled tick in onDraw overwrite it, and the
 * vertical position of every tick depends on its latest value.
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

import com.daltalix.fhrinstruments.R;

import java.text.DecimalFormat;

public class DecimalRulerView extends View {

    private float textSize = 0;
    private TextPaint textPaint;
    private float textWidth;
    private float textHeight;

    private float minValue = 4;
    private float maxValue = 9.5f;
    /**
     * Number of tenth-steps between the two bounds above: (9.5 - 4) * 10 = 55, so onDraw draws 56
     * ticks (i = 0..55).
     */
    private int tickCount = (int) ((maxValue - minValue) * 10);

    private Paint baselinePaint;
    private Paint linePaint;
    private float rulerHeight;

    private float labelOffset;

    private float tickGap;
    private float tickWidth;
    private float lineWidth;

    private int tickColor;
    private int accentColor;
    private int baseColor;

    /**
     * Horizontal space added to the ruler's width. onDraw puts tick 0 at half of it and
     * getViewWidth adds all of it, so the same half is left after the last tick.
     */
    private int extraWidth;

    public DecimalRulerView(Context context,int parentWidth2) {
        super(context);
        init(null, 0);
        extraWidth = parentWidth2;
    }

    /**
     * Returns the pixel distance between neighbouring ticks, not a height.
     */
    public float getmTwoLineHeight() {
        return tickWidth;
    }

    public float getmLineWidth() {
        return lineWidth;
    }

    private void init(AttributeSet attrs, int defStyle) {

        setBackgroundColor(Color.WHITE);

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);

        rulerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, displayMetrics);

        tickGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);
        tickWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);

        labelOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);

        // Rounded to whole pixels so every gap has the same integer width and tick i lands exactly
        // at i times that width.
        tickWidth = Math.round(tickWidth);

        Log.d("ruler", "------mlineWidth----"+lineWidth);

        Log.d("ruler", "------mTwoLineHeight----"+tickWidth);

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        Resources res = getContext().getResources();
        tickColor = res.getColor(R.color.line_default);
        accentColor = res.getColor(R.color.line_accent);

        baseColor = res.getColor(R.color.baseline);

        linePaint = new Paint();
        linePaint.setColor(accentColor);
        linePaint.setStyle(Paint.Style.STROKE);
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, displayMetrics);
        linePaint.setStrokeWidth(lineWidth);


        baselinePaint = new Paint();
        baselinePaint.setColor(baseColor);
        baselinePaint.setStyle(Paint.Style.STROKE);
        // The stroke takes a third of what remains after four tick gaps: (42 - 4 * 9) / 3 = 2 dp.
        baselinePaint.setStrokeWidth((rulerHeight - 4*tickGap)/3);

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

        // x of tick 0; tick i lies i * tickWidth further right.
        int startX = paddingLeft + extraWidth/2;

        float startY = 0;
        float startY2 = 0;

        for (int i=0;i<=tickCount;i++){

            float offX = i * tickWidth + startX;

            //刻度数值
            if (i%10 == 0||i==tickCount) {

                // For example, i = 30 gives 4 + 3.0 = 7.0, which the 0.0 pattern formats with one
                // decimal.
                float showNumber = (float) (minValue + (i*1.0/10));

                DecimalFormat df=new DecimalFormat();
                String str0z="0.0";
                df.applyPattern(str0z);

                String text = df.format(showNumber);

                textPaint.setColor(getContext().getResources().getColor(R.color.textColor));

                Rect bounds = new Rect();

                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textHeight = bounds.height();
                textWidth = textPaint.measureText(text);

                // Centred on the tick by subtracting half the measured text width. The baseline
                // sits labelOffset plus half the glyph height below the top padding.
                canvas.drawText((text), offX-textWidth/2, labelOffset+paddingTop +textHeight/2, textPaint);
            }

            // Tick tops start below the label using the textHeight just measured. Because i = 0 is
            // always labelled, the first tick already uses a real text height.
            startY =  paddingTop + labelOffset + textHeight;
            startY2 = startY + rulerHeight;

            int color = tickColor;

            // Unlabelled ticks lose tickGap at both ends, so they are 42 - 2 * 9 = 24 dp long,
            // against 42 dp for labelled ticks.
            if (i%10!=0 && i!=tickCount) {

                startY = startY +  tickGap;
                startY2 = startY2 -  tickGap;
            }
            // The text paint is reused to stroke the tick, so its colour must be reset from the
            // label colour before the line is drawn.
            textPaint.setColor(color);
            textPaint.setStrokeWidth(lineWidth);

            canvas.drawLine(offX, startY, offX, startY2, textPaint);
        }




    }


    public int getViewWidth() {
        // Covers 55 tick gaps, both paddings and the full extra width, truncated to int.
        return extraWidth + (int) ((tickCount) * tickWidth + getPaddingLeft() + getPaddingRight());
    }

    public int getViewHeight() {
        // Measures the digit 0 so a text height exists before any draw has set one; the result is
        // stored in the shared field.
        Rect bounds = new Rect();

        String text = "0";
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        textHeight = bounds.height();

        // Stacks label offset, text height and ruler height under the top padding, then adds 14
        // pixels.
        return (int) (getPaddingTop()+ labelOffset+textHeight+ rulerHeight+14);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the parent's measure specs and always requests the fixed ruler size.
        setMeasuredDimension(getViewWidth(), getViewHeight());
    }
}
