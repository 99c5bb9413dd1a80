/*
 * Draws the static background for the heart rate chart on the base 12 by 21 grid. It draws a
 * shaded band, vertical lines that are heavy every third column starting at column 1, horizontal
 * lines that are heavy every third row, and a y axis with rate labels. All geometry comes from the
 * padding and cell fields set in the base onLayout.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class FHRChartView extends FHRBaseChartView {

    private Paint textPaint;
    private Paint linePaint;
    private Paint lightLinePaint;
    private Paint areaPaint;

    public FHRChartView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        DisplayMetrics dm = getDisplayMetrics();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        // The copies are made while textPaint has only anti-aliasing set, so the colors, text size
        // and strokes assigned below apply to each paint separately.
        linePaint = new Paint(textPaint);

        lightLinePaint = new Paint(textPaint);

        areaPaint = new Paint(textPaint);

        textPaint.setColor(Color.parseColor("#6d696a"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm));

        linePaint.setStrokeWidth(1.0F);
        linePaint.setColor(Color.parseColor("#fe296a"));

        lightLinePaint.setStrokeWidth(1.0F);
        lightLinePaint.setColor(Color.parseColor("#7afe296a"));

        areaPaint.setColor(Color.parseColor("#7aa8fbae"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGridLines(canvas);
        drawAxisLabels(canvas);
    }

    private void drawGridLines(Canvas canvas) {
            Paint paint = null;

            // 画110 - 160之间的区域
            canvas.drawRect(new Rect(0,
                            rowHeight * 8 + topPadding,
                            getViewWidth(),
                            rowHeight * 13 + topPadding),
                    areaPaint);

            // 画竖线
            for(int i = 0; i < getVerticalLineNumber(); i++) {
                // Columns 1, 4, 7 and 10 are heavy, the same columns where the line view puts
                // minute labels.
                paint = i % 3 == 1 ? linePaint : lightLinePaint;

                int x = leftPadding + columnWidth * i;
                int startY = topPadding;
                int stopY = topPadding + (rowHeight * 21);

                canvas.drawLine(x, startY, x, stopY, paint);
            }

            // 画横线
            for(int i = 0; i <= 21; i++) {
                paint = i % 3 == 0 ? linePaint : lightLinePaint;
                canvas.drawLine(0, topPadding + (rowHeight * i),
                                getViewWidth(), topPadding + (rowHeight * i), paint);
            }
        }

        private void drawAxisLabels(Canvas canvas) {
            float axisStartX = 0;
            float axisStartY = 0;

            for(int index = 0; index < getVerticalLineNumber(); index++) {
                if (index % 3 == 1) {
                    axisStartX = leftPadding + (columnWidth * index);
                    axisStartY = topPadding;
                    canvas.drawLine(axisStartX,
                            axisStartY,
                            leftPadding + (index * columnWidth),
                            getHeight() - bottomPadding,
                            linePaint); //画出竖轴
                    break;
                }
            }

            for(int index = 0; index <= 21; index++) {
                if (index % 3 == 0) {
                    canvas.drawCircle(leftPadding + columnWidth,
                            topPadding + rowHeight * index,
                            5,
                            linePaint); //画出纵轴上的圆点
                    String text = ""; //画出胎心率坐标
                    // Row index maps to (8 - index/3) * 30: 240 at row 0 down to 30 at row 21.
                    int second = (8 - index / 3) * 30;
                    text += second;

                    Rect textRect = new Rect();
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    canvas.drawText(text,
                            columnWidth - textRect.width() - 8,
                            topPadding + (index * rowHeight) + textRect.height() / 2,
                            textPaint);
                }
            }
        }
}
