/*
 * Draws a temperature line chart over seven dates on top of BaseLineView's grid.
 * setTemperatureInfo stores the points and takes the last point's date as the anchor. formatDate
 * counts days back from that anchor, and both the date labels in drawGridLines and the x origin in
 * timeToX rely on it. Rows run from 42.0 at the top to 35.0, two rows per degree, and drawAxes and
 * valueToY share that scale. Helpers set the shared paint just before each draw, so
 * setter-then-draw order matters.
 */
package com.daltalix.fhrinstruments.widget.chart;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 体温日期折线图
 */
public class TemperatureDateChartView extends BaseLineView {
    private TemperatureInfo temperatureInfo;

    /**
     * Anchor used before any data arrives; formatDate reads its first ten characters.
     */
    private String lastDate = DateUtil.getCurrentTime();

    public TemperatureDateChartView(Context context) {
        super(context);
        initChart();
    }

    public TemperatureDateChartView(Context context, boolean allOnDraw) {
        super(context, allOnDraw);
        initChart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes as given, so the chart fills the space the parent offers.
        int vWidth = MeasureSpec.getSize(widthMeasureSpec);
        int vHeight = MeasureSpec.getSize(heightMeasureSpec);

        this.setMeasuredDimension(vWidth, vHeight);
    }

    public void setTemperatureInfo(TemperatureInfo info) {
        temperatureInfo = info;

        // The last element becomes the anchor for every date label and for the x origin; info and
        // its chartList must be non-null and non-empty.
        lastDate = temperatureInfo.chartList.get(temperatureInfo.chartList.size() - 1).date;

        invalidate(); //设置完数据之后刷新
    }

    /**
     * 竖线个数
     */
    @Override
    public int getVerticalLineNumber() {
        return 24;
    }

    private void initChart() {
        // 14 rows match the labels drawAxes puts on every second row, 42 down to 35.
        setVerticalCount(14);
        setHorzontalCount(24);
    }

    @Override
    void drawAxes(Canvas canvas) {
        // Recomputed here so labels use the current view height.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount; //表示每个cell的高度
        for (int k = 0; k <= verticalCount; k++) {

            if (k % 2 == 0) {
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth * 2, topMargin + k * cellHeight, 5, paint);

                getText();

                // Every second row is one degree: k=0 gives 42 and k=14 gives 35.
                int Y = 42 - k / 2;

                String edgeLeft = Y + ".0";
                Rect bLeft = new Rect();
                paint.getTextBounds(edgeLeft, 0, edgeLeft.length(), bLeft);
                // Right-aligns each label 5 px left of the vertical line at two cell widths.
                float XLeft = cellWidth * 2 - bLeft.width() - 5;
                float YLeft = topMargin + k * cellHeight + (bLeft.height() / 2);
                canvas.drawText(edgeLeft, XLeft, YLeft, paint);
            }
        }

        canvas.drawText("℃", remainder + cellWidth * 2, topMargin - 10, paint);
    }


    @Override
    void drawGridLines(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount; //表示每个cell的高度
        for (int k = 0; k <= verticalCount; k++) {
            if (k % 2 == 0) { // 偶数 相对于竖的来说是大的
                getHeightLine();
            } else {
                getLightLine();
            }
            // Each horizontal line starts half the remainder in and ends at getWidth() plus
            // getWaveWidth() minus the remainder.
            canvas.drawLine(remainder / 2, topMargin + k * cellHeight, Math.round(getWidth()) + getWaveWidth() - remainder, topMargin + k * cellHeight, paint);
        }

        for (int i = 0; i < getVerticalLineNumber(); i++) {  //画垂直线
            if (i < 2) {
                continue;
            } else {
                if (i % 3 != 0) { //正常的
                    getLightLine();
                    drawVerticalLine(canvas, i);
                } else { //每天的大
                    getHeightLine();
                    drawVerticalLine(canvas, i);

                    getPaintText();
                    if (i < 1) {
                        continue;
                    }
                    getText();
                    String text = formatDate(i / 3, true).substring(3, 8);
                    Rect bounds = new Rect();
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    // Centres the label on its line, 15 px above the bottom edge.
                    canvas.drawText(text, remainder / 2 + cellWidth * i - (bounds.width() / 2), getHeight() - 15, paint); //再这里调整label的位置
                }
            }
        }
    }

    private void drawVerticalLine(Canvas canvas, int i) {
        canvas.drawLine(remainder / 2 + cellWidth * i, topMargin, remainder / 2 + cellWidth * i, topMargin + verticalCount * cellHeight, paint);
    }

    /**
     * 日期
     *
     * @param dayOffset 表示从当前时间往前几天
     * @param isYY      是否用两位年份
     */
    private String formatDate(int dayOffset, boolean isYY) {
        String sd = lastDate.substring(0, 10);
        Calendar c = DateUtil.toCalendar(sd);

        // dayOffset 7 is the anchor day and dayOffset 1 is six days earlier.
        c.add(Calendar.DAY_OF_MONTH, -(7 - dayOffset));

        SimpleDateFormat formatter;
        if (isYY) {
            formatter = new SimpleDateFormat("yy-MM-dd");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        }
        String ds = formatter.format(c.getTime());

        return ds;
    }

    @Override
    void drawData(Canvas canvas) {
        if (temperatureInfo != null) {

            // Segments are drawn first and then filled dots of radius 6 px, so the dots cover line
            // ends. The shared paint keeps FILL style afterwards.
            getLineCharColor();
            for (int i = 0; i < temperatureInfo.chartList.size() - 1; i++) {
                canvas.drawLine(timeToX(temperatureInfo.chartList.get(i).date), valueToY(temperatureInfo.chartList.get(i).value),
                        timeToX(temperatureInfo.chartList.get(i + 1).date), valueToY(temperatureInfo.chartList.get(i + 1).value), paint);
            }

            paint.setStyle(Paint.Style.FILL);
            getLineCharColor();
            for (int i = 0; i < temperatureInfo.chartList.size(); i++) {
                canvas.drawCircle(timeToX(temperatureInfo.chartList.get(i).date), valueToY(temperatureInfo.chartList.get(i).value), 6, paint);
            }


        }
    }

    private void getPaintText() {
        paint.setColor(Color.parseColor("#6d696a"));
        paint.setTextSize(DensityUtil.dpToPx(getContext(), 13));
    }

    @Override
    public void getHeightLine() {
        setLineStyle(1.5f, Color.parseColor("#FEA0BC"));
    }

    @Override
    public void getLightLine() {
        setLineStyle(1, Color.parseColor("#FEA0BC"));
    }

    public void getPoint() {
        setLineStyle(1, getPointColor());
    }

    public void getTextColor() {
        setLineStyle(1, getResources().getColor(R.color.text_color_black_666666));
    }

    public float getPerHorizotalWidth() {
        return ((float) getHorizontal()) / 15;
    }

    public float getPerVerticalWidth() {
        return (float) (cellHeight / 0.5);
    }


    /**
     * 数据 转换坐标
     *
     * @param time 数据时间
     */
    public float timeToX(String time) { //获取这个time位置的点的x坐标
        // time needs at least 16 characters; only that prefix is converted.
        long pointTime = DateUtil.timeToMillis(time.substring(0, 16));  //将时间转换为时间戳 timeStamp
        long start = DateUtil.dateToMillis(formatDate(1, false));

        long min = (pointTime - start) / 60 / 1000; //获取 传入的时间 到 横坐标的原点的分钟数

        // Offset is proportional to minutes since the origin: the view width stands for 11520
        // minutes, so a point 1440 minutes later moves one eighth of the width.
        float xRel = min * (float) (getWidth() / 11520.0); // px

        // Places the origin at three cell widths, without the remainder/2 shift the grid lines
        // use.
        return cellWidth * 3 + xRel;
    }

    public float valueToY(double value) {
        int index = (int) value;

        // Works out to (42 - value) * 2 cells below topMargin: 42.0 gives 0 cells and 37.5 gives
        // 9.
        return (float) (cellHeight * (42 - index) * 2.0f - (value - index) * (cellHeight * 2.0f)) + topMargin;
    }

    public void getLineCharColor() {
        paint.setAntiAlias(true);
        setLineStyle(DensityUtil.dpToPx(getContext(), 1), getResources().getColor(R.color.normal_chart));
    }

    public int getHorizontal() {
        return cellWidth;
    }

    @Override
    public List<?> getList() {
        // Returns null; this chart draws from temperatureInfo.
        return null;
    }

    public int getScroll() {
        Calendar calendar = Calendar.getInstance();
        int horizotalWidth = getHorizontal();
        // Four cell widths per hour of the current clock: at hour 10 the offset is 40 cell widths
        // plus half the remainder.
        return (calendar.get(Calendar.HOUR_OF_DAY) * horizotalWidth * 4) + remainder / 2;
    }


}
