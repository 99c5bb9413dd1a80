/*
 * Draws a live trace of readings over a light gray grid. addValue appends a value, keeps at most
 * 350 and requests a redraw. onDraw recomputes cell sizes from the current view size, draws the
 * grid, then draws the curve. All steps share one Paint, so each helper sets color and width just
 * before its own lines are drawn.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

public class OxygenRealTimeLineView extends View {
    /**
     * Created by the first addValue; no curve is drawn while it is null.
     */
    private ArrayList<Integer> values;


    /**
     * Overwritten in initMargins with 30 dp.
     */
    private float topMargin = 100;
    private float bottomMargin = 100;

    private int verticalGroupCount = 10; //表示一共有多少个纵列

    private int rowHeight = 0; //一个单位的高度
    private int columnWidth = 0; //一个竖列的宽度
    private int remainderWidth = 0; //余数

    private float columnStep = 0;
    private float rowStep = 0;

    /**
     * Makes the curve step 4 columns per 120 points, i.e. columnWidth/30 per value.
     */
    private int pointCount = 120;

    public OxygenRealTimeLineView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);

        initMargins();
    }

    private void initMargins() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        bottomMargin = topMargin;
    }

    public void addValue(int value) {
        if (values == null) {
            values = new ArrayList<Integer>();
        }
        // Once 350 values are held, the oldest is dropped before appending, so the newest is
        // always last. The argument is an Integer, so the Object overload removes the first equal
        // element, which is the one at index 0.
        if (values.size() == 350) {
            values.remove(values.get(0));
        }
        values.add(value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        remainderWidth = getWidth() % 12;
        // Height inside the margins is split into 18 rows, truncated to whole pixels.
        rowHeight = (int) ((getHeight() - (topMargin + bottomMargin)) / 18f);//屏幕分为18个格子
        // Width is rounded down to a multiple of 12 and split into 12 columns.
        columnWidth = (getWidth() - remainderWidth) / 12;


        // Integer division happens before the float conversion: a 1081 px view gives 54; grid rows
        // are 0.6 of that.
        columnStep = getWidth() / 20;
        rowStep = (float) (columnStep * 0.6);

        drawGrid(canvas);

        drawCurve(canvas);
    }

    private void drawGrid(Canvas canvas) {
        // 20 vertical and 17 horizontal grid lines; even ones use #f2f2f2 and odd ones the lighter
        // #f8f8f8.
        for (int i = 0; i < 20; i++) { //纵列
            if (i % 2 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }
            //竖列
            canvas.drawLine(i * columnStep, 0, i * columnStep, getHeight(), paint);
        }

        for (int i = 0; i <= 16; i++) {  //画水平元素
            if (i % 2 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }
            //横行
            canvas.drawLine(0, i * rowStep, getWidth(), i * rowStep, paint);
        }

    }

    /**
     * 画曲线
     */
    public void drawCurve(Canvas canvas) {
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2));
        paint.setColor(Color.parseColor("#b9e49c"));
        paint.setAntiAlias(true);

        if (values != null) {
            // Each segment joins value i to value i+1, so fewer than two values draw nothing.
            for (int i = 0; i < values.size() - 1; i++) {
                canvas.drawLine(getXPosition(i + 1), getYPosition(values.get(i)), getXPosition(i + 2), getYPosition(values.get(i + 1)), paint);
            }
        }


    }

    Paint paint = new Paint();

    void getHeightLine() {
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1));
        paint.setColor(Color.parseColor("#f2f2f2"));
    }

    void getLightLine() {
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1));
        paint.setColor(Color.parseColor("#f8f8f8"));
    }

    void getText() {
        paint.setColor(Color.parseColor("#6d696a"));
        paint.setTextSize(DensityUtil.dpToPx(getContext(), 10));
    }

    float getPerX() {
        return 4.0f * columnWidth / pointCount;
    }

    /**
     * 根据序号获取X坐标
     */
    float getXPosition(int Index) {
        // Index 1 is the first value; with 350 values the last point lies 350/30 ≈ 11.7 columns
        // from the left edge, inside the 12 columns.
        return getPerX() * Index;
    }

    /**
     * @param value 脉率
     */
    int getYPosition(int value) {
        // 5 units per row, measured down from topMargin: 100 sits at topMargin, 50 ten rows below,
        // and 10 at row 18, the bottom of the area. Values over 100 rise above topMargin.
        return (int) (((20 - value * 1f / 5)) * rowHeight + topMargin);
    }

    /**
     * 竖线个数
     */
    public int getVerticalLineNumber() {
        // 10 groups of three plus two gives 32.
        return verticalGroupCount * 3 + 2;
    }
}
