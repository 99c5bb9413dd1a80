/*
 * Draws blood glucose readings on the scrolling grid of BaseLineView, with 24 value rows and two
 * columns per time unit, in one of three layouts chosen by chartType. Type 0 labels hours 0 to 24,
 * type 1 labels seven month-day dates starting from startTime, and type 2 labels day numbers 1 to
 * 31 in startTime's month. getX and getY turn each BloodGlucoseInfo into pixel coordinates,
 * drawGridLines lays out the matching labelled grid, and drawData joins the readings in list order
 * and marks each one with a dot. Types 1 and 2 need setStartTime before the first draw, and
 * setData triggers a redraw.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodGlucoseInfo;
import com.daltalix.fhrinstruments.fragment.GlucoseDayFragment;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.Calendar;
import java.util.List;

public class BloodGlucoseChartView extends BaseLineView {

    private int chartType;
    private Calendar startTime;
    private List<BloodGlucoseInfo> data;

    public BloodGlucoseChartView(Context context) {
        super(context);
        initCounts();
    }

    /**
     * chartType is assigned only after the chained constructor returns, so it still reads 0 during
     * that constructor; the cell size does not depend on the type.
     */
    public BloodGlucoseChartView(Context context, int chartType) {
        this(context);
        this.chartType = chartType;
    }

    public BloodGlucoseChartView(Context context, boolean alternateDraw) {
        super(context, alternateDraw);
        initCounts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured width is the content width plus one full display width; e.g. 77 px cells in
        // type 0 on a 1080 px display give 77 * 48 + 1080 = 4776 px.
        setMeasuredDimension(Math.round(getWaveWidth()) + getScreenWidth(), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setData(List<BloodGlucoseInfo> list) {
        data = list;
        invalidate();
    }

    @Override
    public int getVerticalLineNumber() {
        // Gives 48, 14 or 60 columns for types 0, 1 and 2; any other type falls through to 60.
        return chartType == 0 ? 48 : chartType == 1 ? 14 : 60;
    }

    /**
     * Sets 24 rows, one per unit of the value scale used by getY, and 14 columns, so cellWidth
     * becomes the display width / 14.
     */
    private void initCounts() {
        setVerticalCount(24);
        setHorzontalCount(14);
    }

    @Override
    void drawAxes(Canvas canvas) {
        // The row height is computed in int arithmetic and truncated before it is stored, e.g. a
        // height of 545 gives (545 - 65) / 24 = 20.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;

        for (int i = 0; i <= verticalCount; i++) {
            // Every third row gets a dot on the axis and a value label. Since i is a multiple of 3
            // here, the label is 24 - i, giving 24, 21, ... 0 from top to bottom.
            if (i % 3 == 0) {
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth * 1, topMargin + (i) * cellHeight, 5, paint);
                getText();
                String text = "" + (24 - i / 3 * 3);
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                float x = cellWidth - rect.width() - 5;
                float y = topMargin + (i) * cellHeight;
                canvas.drawText(text, x, y + rect.height() / 2, paint);
            }
            // The y axis line is drawn once, at column 1, spanning all rows, with the paint left
            // behind by getText in the same iteration.
            if (i == 0) {
                canvas.drawLine(remainder / 2 + cellWidth * 1, topMargin, remainder / 2 + cellWidth * 1, topMargin + (i + verticalCount) * cellHeight, paint);
            }
            // Here i is reused as a column index. Column 7 is where getX places hour 0, day offset
            // 0 or day 1, so this draws a guideline at the start of the data, capped by circles
            // above and below the grid.
            if (i == 7) {
                getGuidelines();
                canvas.drawCircle(remainder / 2 + cellWidth * i, topMargin - 10, 6, paint);
                canvas.drawCircle(remainder / 2 + cellWidth * i, getHeight() - bottomMargin + 10, 5, paint);
                canvas.drawLine(remainder / 2 + cellWidth * i, topMargin - 15, remainder / 2 + cellWidth * i, getHeight() - bottomMargin + 15, paint);
            }
        }
    }

    @Override
    void drawGridLines(Canvas canvas) {
        // drawData reads this same truncated row height through getY; onDraw calls this method
        // before drawData, so the value is in place when drawData runs.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        for (int i = 0; i <= verticalCount; i++) {
            // Every row gets a horizontal line, dark on every third row to match the axis labels
            // and light otherwise.
            if (i % 3 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }
            canvas.drawLine(remainder / 2, topMargin + i * cellHeight, Math.round(getWidth() + getWaveWidth() - remainder), topMargin + i * cellHeight, paint);//画横线
        }
        // Draws 16 columns beyond getVerticalLineNumber(). Column 0 is skipped, even columns get a
        // light line, and odd columns get a dark line, a label centred under it and a dot on the
        // bottom edge.
        int numerAll = getVerticalLineNumber() + 16;
        String label = "";
        for (int n = 0; n < numerAll; ++n) {
            if (n >= 1) {
                if ((n & 1) == 0) {
                    getLightLine();
                    drawVerticalLine(label, canvas, n);
                } else {
                    getHeightLine();
                    drawVerticalLine(label, canvas, n);
                    getText();
                    getText();
                    label = getLabel(n);
                    Rect rect = new Rect();
                    paint.getTextBounds(label, 0, label.length(), rect);
                    canvas.drawText(label, remainder / 2 + cellWidth * n - rect.width() / 2, getHeight() - 15, paint);
                    getPoint();
                    canvas.drawCircle(remainder / 2 + cellWidth * n, topMargin + verticalCount * cellHeight, 5, paint);
                }
            }
        }
    }

    private void drawVerticalLine(String label, Canvas canvas, int n) {
        canvas.drawLine(remainder / 2 + cellWidth * n, topMargin, remainder / 2 + cellWidth * n, topMargin + verticalCount * cellHeight, paint);//画竖线
    }

    /**
     * Only odd n reach this method. Type 0 maps n 7..55 to hours (n - 6) / 2, e.g. 7 → 0 and 55 →
     * 24. Type 1 turns n 7..19 into day offsets 0..6 from startTime, formatted month-day. Type 2
     * turns n 7..67 into day numbers 1..31, prefixed with startTime's month. Columns outside these
     * ranges get an empty label.
     */
    private String getLabel(int n) {
        String label = "";
        switch (chartType) {
            case 0:
                if (n >= 6 && n <= 55) {
                    label = "" + (n - 6) / 2;
                }
                break;
            case 1:
                if (n >= 7 && n < 21) {
                    int m = (n - 6) / 2;
                    // startTime is the caller's own Calendar, stored by setStartTime, so the
                    // offset is added only for formatting and then subtracted to restore it.
                    startTime.add(Calendar.DATE, m);
                    label = (startTime.get(Calendar.MONTH) + 1) + "-" + startTime.get(Calendar.DAY_OF_MONTH);
                    startTime.add(Calendar.DATE, -1 * m);
                }
                break;
            case 2:
                if (n >= 7 && n <= 55 + 12) {
                    int k = (n - 6) / 2 + 1;
                    label = (startTime.get(Calendar.MONTH) + 1) + "-" + k;
                }
                break;
        }
        return label;
    }

    @Override
    void drawData(Canvas canvas) {
        // Null data draws nothing; a single reading gets only its dot, because the line loop runs
        // size - 1 times.
        if (data != null) {
            getLineCharColor();// 设置画曲线的画笔
            for (int i = 0; i < data.size() - 1; i++) {
                canvas.drawLine(getX(data.get(i)), getY(data.get(i)), getX(data.get(i + 1)), getY(data.get(i + 1)), paint);// 画点与点的连线

            }
            for (int i = 0; i < data.size(); i++) {
                // Dots are drawn after all the lines so they sit on top. Each dot takes its colour
                // from GlucoseDayFragment.weekDayLabelIds indexed by test_time_state, and the FILL
                // style stays on the shared paint afterwards.
                paint.setColor(getResources().getColor(GlucoseDayFragment.weekDayLabelIds[data.get(i).test_time_state]));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(getX(data.get(i)), getY(data.get(i)), 6, paint);
            }
        }
    }

    @Override
    public void getHeightLine() {
        setLineStyle(1.5f, getDarkColor());
    }

    @Override
    public void getLightLine() {
        setLineStyle(1.0f, getLightColor());
    }

    public void getPoint() {
        setLineStyle(1.0f, getPointColor());
    }

    public void getTextColor() {
        setLineStyle(1.0f, getResources().getColor(R.color.color_chart_text));
    }

    /**
     * Width of one minute in type 0: an hour spans two columns, so it is cellWidth / 30 px per
     * minute.
     */
    public float getPerHorizotalWidth() {
        return getHorizontal() * 1.0f / 30;
    }

    public float getPerVerticalWidth() {
        return (float) (cellHeight * 1.0);
    }

    /**
     * Type 0 example with cellWidth 77 and remainder 2: 13:45 gives 77 * 33 + 77 / 30 * 45 + 1 =
     * 2541 + 115.5 + 1 = 2657.5. Types 1 and 2 place whole days two columns apart starting at
     * column 7, counted as days since startTime or as day of month.
     */
    public float getX(BloodGlucoseInfo uric_water_info) {
        if (chartType == 0) {//日期显示模式
            return getHorizontal() * (uric_water_info.gethours() * 2 + 7) + getPerHorizotalWidth() * (uric_water_info.getminutes()) + remainder * 1.0f / 2;
        } else if (chartType == 1) {
            return getHorizontal() * (daysBetween(startTime, uric_water_info.add_time) * 2 + 7) + remainder * 1.0f / 2;
        } else {//月模式
            return getHorizontal() * ((uric_water_info.getDayOfMouth() - 1) * 2 + 7) + remainder * 1.0f / 2;
        }
    }

    public float getY(BloodGlucoseInfo uric_water_info) {
        int m = (int) uric_water_info.average_value;
        float x = (getPerVerticalWidth() * ((float) uric_water_info.average_value - (float) m));
        Logger.debug("getPerVerticalWidth()--------------->" + getPerVerticalWidth());
        Logger.debug("minVertical--------------->" + cellHeight);
        Logger.debug("x--------------->" + x);

        // Equals topMargin + cellHeight * (24 - value), with the integer and fractional parts
        // scaled separately. With cellHeight 20 and topMargin 30, a value of 5.5 gives 20 * 19 -
        // 10 + 30 = 400; values above 24 land above the top margin.
        return (cellHeight * (24 - m) - (((float) uric_water_info.average_value - m) * getPerVerticalWidth())) + topMargin;// 坐标系比例尺
    }

    public void getLineCharColor() {
        paint.setAntiAlias(true);// 去除锯齿
        paint.setStrokeWidth((float) (DensityUtil.dp2px( getContext(),1)));// 设置线宽
        paint.setColor(getResources().getColor(R.color.color_primary));
    }

    public int getHorizontal() {
        return cellWidth;//每个小格的宽度
    }

    public void setStartTime(Calendar startTime){
        this.startTime=startTime;
    }

    @Override
    public List<?> getList() {
        return data;
    }

    /**
     * In type 0 the offset puts the current hour's column 7 columns from the left edge, where hour
     * 0 sits unscrolled; e.g. at 13:00 with 77 px cells it is 2 * 13 * 77 = 2002. Other types
     * start at 0.
     */
    public int getScroll() {
        if (chartType == 0) {
            Calendar calendar = Calendar.getInstance();
            int horizontal = getHorizontal();
            return 2 * calendar.get(Calendar.HOUR_OF_DAY) * horizontal;
        } else {
            return 0;
        }
    }
}
