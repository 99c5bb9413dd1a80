package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  胎心率24小时曲线的底图
 */
public class DayLineView extends BaseLineView {

    public DayLineView(Context context){
        super(context);
    }

    public DayLineView(Context context, boolean drawClardLineAtLast) {
        super(context, drawClardLineAtLast);
    }

    private ArrayList<HateRateDayInfo> dayRecords;

    /**
     * Only invalidate is needed here, because the width does not depend on the data:
     * getVerticalLineNumber is fixed at 25. A null argument makes addAll throw.
     */
    public void setData(ArrayList<HateRateDayInfo> records) {
        if(dayRecords == null) {
            dayRecords = new ArrayList<HateRateDayInfo>();
        }
        dayRecords.clear();
        dayRecords.addAll(records);
        invalidate();
    }

    @Override
    void drawGridLines(Canvas canvas) {
        // Integer division drops the leftover pixels of the plot height, so the grid can end a few
        // pixels above getHeight() - bottomMargin.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;

        //给120-160区域上色
        getArea();
        // Rows 8 and 12 are rates 160 and 120 in getYForRate.
        canvas.drawRect(new Rect(remainder / 2, (int) (topMargin + cellHeight * 8),
                cellWidth * getVerticalLineNumber(), (int) (12 * cellHeight) + topMargin), paint);


        for(int i = 0; i < getVerticalLineNumber(); i++) {
            if(i >= 1) {
                //竖线
                getText();
                String text;
                //24小时显示
                int text_h = i - 1;
                if(text_h < 10) {
                    text = "0" + text_h + ":00";
                }else {
                    text =  text_h + ":00";
                }
                //画出时间坐标
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                // The label is centered on its line using its measured width, with the baseline 15
                // px above the view bottom.
                canvas.drawText(text,  remainder / 2 + cellWidth * i - (rect.width() / 2), getHeight() - 15, paint);

                getHeightLine();

            }else {
                getLightLine();
            }
            canvas.drawLine(
                    remainder / 2 + cellWidth * i, //startX
                    topMargin, //startY
                    remainder / 2 + cellWidth * i, //stopX
                    topMargin + verticalCount * cellHeight, // stopY
                    paint);
        }

        // Rows 0, 3, 6 and so on are heavy, matching the rate labels drawn in drawAxes.
        for (int i = 0; i <= verticalCount; i++) {
            //横线
            if(i % 3 == 0) {
                getHeightLine();
            }else {
                getLightLine();
            }
            canvas.drawLine(
                    remainder / 2, //startX
                    topMargin + i * cellHeight, //startY
                    getScreenWidth() + getWaveWidth() - remainder, //stopX
                    topMargin + i * cellHeight, // stopY
                    paint);
        }

    }

    @Override
    void drawAxes(Canvas canvas) {

        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;

        for (int i = 0; i < getVerticalLineNumber(); i++) {
            if(i == 1) {
                //竖线
                getHeightLine();

                canvas.drawLine(
                        remainder / 2 + cellWidth * i, //startX
                        topMargin, //startY
                        remainder / 2 + cellWidth * i, //stopX
                        getHeight() - bottomMargin, // stopY
                        paint);
            }
        }
        for (int i = 0; i <= verticalCount; i++) {
            //横线
            if (i % 3 == 0) {

                getHeightLine();
                //画出圆点
                canvas.drawCircle(
                        remainder / 2 + cellWidth,
                        topMargin + i * cellHeight,
                        3, paint);
                //画出胎心率坐标
                getText();
                String text = "";
                // Row i shows rate (8 - i/3) * 30, from 240 at row 0 down to 30 at row 21.
                int text_s = 8 - i / 3;
                text_s *= 30;
                text += text_s;
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);

                if (i == 0) {
                    text = text + "\tFHR/bpm";
                }
                // The width was measured without the unit suffix, so only the number is
                // right-aligned against the axis.
                canvas.drawText(text, cellWidth - rect.width() - 15, topMargin + i * cellHeight + rect.height() / 2, paint);
            }
        }
    }

    @Override
    public void drawData(Canvas canvas) {

        paint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1.0F));
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);

        if (dayRecords != null) {
            for (int i = 0; i < dayRecords.size(); i++) {
                // Every add_time must parse with this pattern, because the hour and minute are
                // read straight from the result.
                Calendar calendarTime = DateUtil.parseCalendar(dayRecords.get(i).add_time, "yyyy-MM-dd HH:mm:ss");
                float x = getXForTime(calendarTime.get(Calendar.HOUR_OF_DAY),
                        calendarTime.get(Calendar.MINUTE));
                float y = getYForRate(dayRecords.get(i).average_day_rate);

                canvas.drawCircle(x,
                        y,
                        7, paint);

                if(i < dayRecords.size() - 1) {
                    Calendar calendarTime2 = DateUtil.parseCalendar(dayRecords.get(i + 1).add_time, "yyyy-MM-dd HH:mm:ss");
                    float x2 = getXForTime(calendarTime2.get(Calendar.HOUR_OF_DAY),
                            calendarTime2.get(Calendar.MINUTE));
                    float y2 = getYForRate(dayRecords.get(i + 1).average_day_rate);
                    // The segment repeats the x and y already computed for both points, so it
                    // joins record i to record i + 1 in list order even when their times are out
                    // of order.
                    canvas.drawLine(    getXForTime(calendarTime.get(Calendar.HOUR_OF_DAY),
                            calendarTime.get(Calendar.MINUTE)),
                            getYForRate(dayRecords.get(i).average_day_rate),
                            getXForTime(calendarTime2.get(Calendar.HOUR_OF_DAY),
                                    calendarTime2.get(Calendar.MINUTE)),
                            getYForRate(dayRecords.get(i + 1).average_day_rate),
                            paint);
                }
            }
        }


    }

    public float getPerX() {
        //每格宽度 / 60分
        return  (cellWidth * 1.0f / 60);
    }

    /**
     * A time lands at line hour + 1 plus a fraction of a cell. For 13:30, x = remainder/2 + 14 *
     * cellWidth + 30 * cellWidth/60, halfway between the 13:00 and 14:00 labels.
     */
    public float getXForTime(int hour, int miniter) {
        return  cellWidth * hour + (getPerX() * miniter) + remainder / 2.0f + cellWidth;
    }

    /**
     * 120 bpm gives row 24 - 12 = 12, the lower edge of the shaded band.
     */
    float getYForRate(int rate) {
        //100分为10格
        return cellHeight * (24 - rate * 1.0f / 10) + topMargin;
    }

    @Override
    public int getVerticalLineNumber() {
        return 25;
    }

    public int getViewWidth() {
        remainder = getScreenWidth() % horizontalCount;
        cellWidth = (getScreenWidth() - remainder)  / horizontalCount;
        return cellWidth * getVerticalLineNumber();
    }

    @Override
    public List<?> getList() {
        return dayRecords;
    }

}
